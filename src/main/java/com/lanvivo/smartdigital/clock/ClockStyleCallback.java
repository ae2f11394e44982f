package com.lanvivo.smartdigital.clock;

/**
 * This class handles the events of the clock style adapter.
 */
public final class ClockStyleCallback implements ClockStyleAdapter.ClockStyleListener {
    /**
     * Keeps the selection activity so a click can save the style and close it.
     */
    public final ClockSelectionActivity activity;

    /**
     * Creates a new instance of the ClockStyleCallback.
     */
    public ClockStyleCallback(ClockSelectionActivity activity) {
        this.activity = activity;
    }
}
