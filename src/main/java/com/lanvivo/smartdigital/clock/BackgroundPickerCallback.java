package com.lanvivo.smartdigital.clock;

/**
 * This class handles the events of the background picker dialog.
 */
public final class BackgroundPickerCallback implements ImagePickerActivity.ImagePickerCallback {

    /**
     * Keeps the selection activity so the dialog listener can start the picker from it.
     */
    public final BackgroundSelectionActivity activity;

    /**
     * Creates a new instance of the BackgroundPickerCallback.
     */
    public BackgroundPickerCallback(BackgroundSelectionActivity activity) {
        this.activity = activity;
    }

}
