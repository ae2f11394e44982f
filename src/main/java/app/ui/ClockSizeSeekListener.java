/*
 * Seek bar listener that stores every progress change, whether from the user or from code, as the
 * clock size in the package-named private preferences.
 */
package app.ui;

import android.content.Context;
import android.widget.SeekBar;

import com.lanvivo.smartdigital.clock.SettingsActivity;

public final class ClockSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Context context = this.activity.settings.context;
        // Each change is saved on its own through apply, so one drag causes many writes. The
        // tracking callbacks do nothing.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("clock_size_pref", progress).apply();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public ClockSizeSeekListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
