package com.lanvivo.smartdigital.clock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.StateHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter binds the clock style items in
 * the clock style selection activity.
 */
public final class ClockStyleAdapter extends RecyclerView.Adapter {

    /**
     * Static, so the last context given to any adapter is the one used for loading fonts.
     */
    public static Context appContext;
    public final List<StateHolder> clockStyles;
    public final ClockStyleListener listener;

    /**
     * This interface represents the events of the ClockStyleAdapter that
     * are handled in the ClockSelectionActivity which is the caller.
     */
    public interface ClockStyleListener {
    }

    public static final class ClockStyleViewHolder extends RecyclerView.ViewHolder {
        /**
         * The RelativeLayout item for clock style selection.
         */
        public RelativeLayout itemLayout;

        /**
         * The TextView for clock style text.
         */
        public TextView nameText;

        // Scale factors for default clock size.
        public float[] scaleFactors = {1F, 1F, 0.90f, 0.95f, 0.65f, 0.85f, 0.70f, 0.70f, 0.75f, 0.95f, 0.95f, 0.65f, 0.60f, 0.75f, 1.2f, 0.80f, 0.55f, 0.85f, 0.85f, 0.80f};

        /**
         * Creates a new instance of ClockStyleViewHolder.
         */
        public ClockStyleViewHolder(View view) {
            super(view);

            // get UI elements
            nameText = view.findViewById(R.id.txtClock);
            itemLayout = view.findViewById(R.id.layoutClock);
        }

    }

    /**
     * Creates a new instance of the ClockStyleAdapter.
     */
    public ClockStyleAdapter(Context context, ArrayList<StateHolder> clockStyles, ClockStyleCallback listener) {
        appContext = context;
        this.clockStyles = clockStyles;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_clockstyle, parent, false);
        return new ClockStyleViewHolder(listItem);
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("deprecation")
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ClockStyleViewHolder holder = (ClockStyleViewHolder) viewHolder;
        final StateHolder cs = clockStyles.get(position);

        // set font type of clock name and scale text
        AssetManager am = appContext.getAssets();
        // Font file comes from assets as "style/<name>.ttf"; a missing file makes creation fail.
        Typeface myTypeface = Typeface.createFromAsset(am, "style/" + cs.text + ".ttf");
        holder.nameText.setTypeface(myTypeface);
        // Base size 45 sp scaled per style, for example 0.65 times 45 gives 29.25 sp.
        holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, holder.scaleFactors[cs.count - 1] * 45.0F);

        holder.itemLayout.setOnClickListener(new ClockStyleClickListener(listener, cs));
    }

    @Override
    public final int getItemCount() {
        return clockStyles.size();
    }
}
