/*
 * Dialog click handler that stores the color picker's current color as the background color,
 * switches the background setting to 1 and tints the activity's color icon to match.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.lanvivo.smartdigital.clock.BackgroundSelectionActivity;

import app.settings.PrefsStore;

public final class BackgroundColorDialogListener implements DialogInterface.OnClickListener {
    public final BackgroundSelectionActivity activity;
    public final ColorPicker picker;

    public BackgroundColorDialogListener(BackgroundSelectionActivity backgroundSelectionActivity, ColorPicker colorPicker) {
        this.activity = backgroundSelectionActivity;
        this.picker = colorPicker;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.settings.setBackground(1);
        PrefsStore settings = this.activity.settings;
        int color = this.picker.getColor();
        Context context = settings.context;
        // The color goes into the private preferences file named after the package, the same one
        // the other settings listeners use. Any dialog button triggers this save.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("background_color_pref", color).apply();
        this.activity.colorIcon.setBackgroundColor(this.picker.getColor());
    }
}
