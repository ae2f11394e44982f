/*
 * List click handler that saves the clicked row's position as the date format choice, then
 * refreshes the activity's adapter so the list redraws its rows.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.lanvivo.smartdigital.clock.DateformateSelectionActivity;

public final class DateFormatItemClickListener implements AdapterView.OnItemClickListener {
    public final DateformateSelectionActivity activity;

    public DateFormatItemClickListener(DateformateSelectionActivity dateformateSelectionActivity) {
        this.activity = dateformateSelectionActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Context context = this.activity.settings.context;
        // The zero-based row position is stored, not the row id, so the saved value only keeps its
        // meaning while the list order stays the same.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("date_format_pref", position).apply();
        this.activity.adapter.notifyDataSetChanged();
    }
}
