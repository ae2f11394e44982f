/*
 * Turns the chosen row of the image picker dialog into an ImagePickerActivity launch. Row 0 or 1
 * is copied into the image_picker_option extra. Both rows use request code 100, so the code alone
 * does not tell them apart in the result. Any other which value does nothing.
 */
package com.lanvivo.smartdigital.clock;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * This class handles the option selection of the image picker dialog.
 */
public final class ImagePickerDialogListener implements DialogInterface.OnClickListener {

    public final ImagePickerActivity.ImagePickerCallback callback;

    /**
     * Creates a new instance of the ImagePickerDialogListener.
     */
    public ImagePickerDialogListener(BackgroundPickerCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // The field is declared as the interface, but the constructor only accepts a
            // BackgroundPickerCallback, so this cast holds.
            Activity activity = ((BackgroundPickerCallback) callback).activity;
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra("image_picker_option", 0);
            // Started for a result on the background selection activity, which receives it under
            // request code 100.
            activity.startActivityForResult(intent, 100);
        } else if (which == 1) {
            Activity activity = ((BackgroundPickerCallback) callback).activity;
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra("image_picker_option", 1);
            activity.startActivityForResult(intent, 100);
        }
    }
}
