/*
 * Shows thirteen renderings of one date as a list, each with a different order and separator. A
 * tap goes to DateFormatItemClickListener, which is given this activity, and the back button
 * closes the screen.
 */
package com.lanvivo.smartdigital.clock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.ui.DateFormatItemClickListener;
import app.settings.DateFormatAdapter;
import app.settings.ListItem;
import app.settings.PrefsStore;

public class DateformateSelectionActivity extends Activity implements View.OnClickListener {
	public PrefsStore settings;
	public ListView listView;
	public DateFormatAdapter adapter;
    public ArrayList<ListItem> formats = new ArrayList<ListItem>();
    /**
     * Every sample shows the same day, so only the layout differs; a sample's index here is also
     * its row position, since onCreate adds the samples in order.
     */
    public final String[] dateSamples = new String[]{"15 January 2014",
	        "January 15, 2014",
	        "15 Jan 2014",
	        "Jan 15, 2014",
	        "01/15/2014",
	        "15/01/2014",
	        "2014/01/15",
	        "01-15-2014",
	        "15-01-2014",
	        "2014-01-15",
	        "01.15.2014",
	        "15.01.2014",
	        "2014.01.15"
	};
    public AdView adView;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dateformate_selection);
        adView = findViewById(R.id.adView);
        c2.e_2 adRequest = new c2.e_2(new c2.e_2.a_2());
        adView.a(adRequest);
		settings =new PrefsStore(this);
		final Button buttonBack = findViewById(R.id.btnBack);
		buttonBack.setOnClickListener(this);
	    // One ListItem per sample, in array order: row 0 shows "15 January 2014" and row 12 shows
	    // "2014.01.15".
	    for (int i = 0; i < dateSamples.length; i++) {
	        formats.add(new ListItem(dateSamples[i]));
	    }
		listView = findViewById(R.id.list_View1);
        adapter = new DateFormatAdapter(this, formats);
        listView.setAdapter(adapter);

        // The listener receives the activity itself, and with it the public settings, formats and
        // adapter fields.
        listView.setOnItemClickListener(new DateFormatItemClickListener(this));
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}

	@Override
	public final void onDestroy() {
        if (adView != null) {
            adView.c();
        }    	
    	super.onDestroy();	
	}

	@Override
	public final void onPause() {
        if (adView != null) {
            adView.b();
        }  
		super.onPause();
	}

	@Override
	public final void onResume() {
        if (adView != null) {
            adView.c();
        }
		super.onResume();
	}
}
