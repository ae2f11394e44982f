/*
 * Dialog click handler that saves the color picker's current color under clock_color_pref in the
 * app's private shared preferences, whatever button was pressed.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.lanvivo.smartdigital.clock.SettingsActivity;

import app.settings.PrefsStore;

public final class ClockColorDialogListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final ColorPicker picker;

    public ClockColorDialogListener(SettingsActivity settingsActivity, ColorPicker colorPicker) {
        this.activity = settingsActivity;
        this.picker = colorPicker;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PrefsStore settings = this.activity.settings;
        int color = this.picker.getColor();
        Context context = settings.context;
        // The file is named after the package, the same one the other settings listeners write to.
        // apply saves in the background without blocking the UI thread.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("clock_color_pref", color).apply();
    }
}
