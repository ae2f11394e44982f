package com.lanvivo.smartdigital.clock;

import android.content.Context;
import android.view.View;

import app.settings.PrefsStore;

/**
 * This class handles the click events of image items in the background selection activity.
 */
public final class BackgroundClickListener implements View.OnClickListener {

    public final BackgroundActivity.BackgroundAdapter backgroundAdapter;
    public final BackgroundActivity.BackgroundAdapter.ImageViewHolder holder;

    /**
     * Creates a new instance of the BackgroundClickListener.
     */
    public BackgroundClickListener(BackgroundActivity.BackgroundAdapter backgroundAdapter, BackgroundActivity.BackgroundAdapter.ImageViewHolder holder) {
        this.backgroundAdapter = backgroundAdapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        backgroundAdapter.activity.settings.setBackground(2);
        PrefsStore settings = backgroundAdapter.activity.settings;
        // adapter position of the clicked item; -1 when the holder is not attached to a list,
        // and that value is then stored as is.
        int position = holder.getAbsoluteAdapterPosition();
        Context context = settings.context;
        // Background mode 2 is set first, then the chosen item position is saved as the wallpaper
        // index.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("wallpaper_background_pref", position).apply();
        backgroundAdapter.activity.finish();
    }

}
