package com.lanvivo.smartdigital.clock;

import android.content.Context;
import android.view.View;

import app.settings.PrefsStore;
import app.settings.StateHolder;

/**
 * This class handles the click events of the clock style items
 * in the clock style selection activity.
 */
public final class ClockStyleClickListener implements View.OnClickListener {

    public final ClockStyleAdapter.ClockStyleListener callback;

    public final StateHolder style;

    /**
     * Creates a new instance of the ClockStyleClickListener.
     */
    public ClockStyleClickListener(ClockStyleAdapter.ClockStyleListener callback, StateHolder cs) {
        this.callback = callback;
        style = cs;
    }

    @Override
    public final void onClick(final View v) {
        // Assumes the callback is a ClockStyleCallback; any other listener type throws a cast
        // error.
        ClockSelectionActivity activity = ((ClockStyleCallback) callback).activity;
        PrefsStore settings = activity.settings;
        // Counts start at 1 while the stored style index starts at 0, so style 3 saves 2.
        int clockStyle = style.count - 1;
        Context context = settings.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("clock_style_pref", clockStyle).apply();
        activity.finish();
    }
}
