/*
 * Shows each color the picker reports in a text view as uppercase hex after #, without zero
 * padding: 0xFFFF0000 gives #FFFF0000, 0x0000FF00 gives #FF00.
 */
package app.ui;

import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

public final class ColorHexLabelListener implements ColorPicker.OnColorChangedListener {
    public final TextView hexLabel;

    public ColorHexLabelListener(TextView textView) {
        this.hexLabel = textView;
    }

    @Override // ColorPicker.OnColorChangedListener
    public final void onColorChanged(int color) {
        this.hexLabel.setText("#" + Integer.toHexString(color).toUpperCase());
    }
}
