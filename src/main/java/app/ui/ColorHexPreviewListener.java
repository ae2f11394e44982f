/*
 * Writes each picker color into a text view as # plus uppercase hex, with no leading zeros:
 * 0xFF00FF00 shows #FF00FF00, 0x000000FF shows #FF.
 */
package app.ui;

import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

public final class ColorHexPreviewListener implements ColorPicker.OnColorChangedListener {
    public final TextView hexLabel;

    public ColorHexPreviewListener(TextView textView) {
        this.hexLabel = textView;
    }

    @Override // ColorPicker.OnColorChangedListener
    public final void onColorChanged(int color) {
        this.hexLabel.setText("#" + Integer.toHexString(color).toUpperCase());
    }
}
