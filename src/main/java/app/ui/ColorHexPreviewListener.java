package app.ui;

import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * Mirrors the picked color as "#" plus uppercase hex. Leading zeros are dropped, so short strings
 * appear for transparent colors.
 */
public final class ColorHexPreviewListener implements com.larswerkman.holocolorpicker.ColorPicker.a_2 {
    public final TextView hexLabel;

    public ColorHexPreviewListener(TextView textView) {
        this.hexLabel = textView;
    }

    @Override // com.larswerkman.holocolorpicker.ColorPicker.a_2
    public final void a(int i) {
        String upperCase = Integer.toHexString(i).toUpperCase();
        this.hexLabel.setText("#" + upperCase);
    }
}
