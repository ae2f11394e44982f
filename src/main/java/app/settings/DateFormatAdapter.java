/*
 * Shows a list of ListItem rows for picking a date format, each row with its text and a checkbox
 * icon. getView reuses recycled rows through a ViewHolder kept in the row's tag. On every call it
 * reads the saved "date_format_pref" integer, so only the row whose position equals it shows the
 * checked icon.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvivo.smartdigital.clock.R;

import java.util.ArrayList;

final public class DateFormatAdapter extends ArrayAdapter<ListItem> {

    public ArrayList<ListItem> items = new ArrayList<ListItem>();
    public int layoutResourceId = R.layout.listitem_textstyle;
    public Context context;
    public PrefsStore prefs;
    
    public static final class ViewHolder {
        public TextView contText;
        public ImageView icon;
    } 

    public DateFormatAdapter(Context context, ArrayList<ListItem> objects) {
        super(context, R.layout.listitem_textstyle, objects);
        this.layoutResourceId = R.layout.listitem_textstyle;
        this.context = context;
        this.items = objects;
        
        this.prefs = new PrefsStore(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // Casts the stored context to Activity, so the adapter must be built with an Activity
            // context or this throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.contText = row.findViewById(R.id.text_Item);
            holder.icon = row.findViewById(R.id.image_Item);
            row.setTag(holder);
        } else {
            holder = (ViewHolder)row.getTag();
        }

        ListItem item = items.get(position);
        holder.contText.setText(item.text);
        // Resets to the unchecked icon first, because a recycled row may still show the checked
        // icon from another position.
        holder.icon.setBackgroundResource(R.mipmap.ic_checkbox);
        // The preference is read again on each bind, so a new choice appears on the next redraw;
        // with no saved value the default 0 marks the first row.
        if (position == prefs.context.getSharedPreferences(prefs.context.getPackageName(), Context.MODE_PRIVATE)
				.getInt("date_format_pref", 0)) {
        	holder.icon.setBackgroundResource(R.mipmap.ic_checkbox_checked);
        }

        return row;
    }
}
