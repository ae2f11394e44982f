/*
 * Lists twenty clock styles in a vertical list and passes taps to ClockStyleCallback through
 * ClockStyleAdapter; the back button only closes the screen.
 */
package com.lanvivo.smartdigital.clock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.settings.PrefsStore;
import app.settings.StateHolder;

public class ClockSelectionActivity extends Activity implements View.OnClickListener {
	
	public RecyclerView clockList;
	public PrefsStore settings;
    public ArrayList<StateHolder> clocks = new ArrayList<StateHolder>();
    /**
     * Refers to this activity so it can be given to the adapter; it is set in onCreate before the
     * adapter is built.
     */
    public ClockSelectionActivity self;
    public AdView adView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_clock_selection);
        adView = findViewById(R.id.adView);
        c2.e_2 adRequest = new c2.e_2(new c2.e_2.a_2());
        adView.a(adRequest);
		self = this;
		settings = new PrefsStore(this);
		Button btndone = findViewById(R.id.btnBack);
		btndone.setOnClickListener(this);
		// Entries are numbered from 1: i = 0 gives count 1 and text "style1", and i = 19 gives
		// count 20 and text "style20". Changing how many styles appear means changing the 20 here.
		for(int i=0;i<20;i++) {
			StateHolder style=new StateHolder();
			style.count = i + 1;
			style.text = "style" + style.count;
			clocks.add(style);
		}
		clockList = findViewById(R.id.clock);
		// A single scrolling column.
		clockList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		clockList.setItemAnimator(new DefaultItemAnimator());
		// The adapter gets this same list instance, so later edits to clocks show only once the
		// adapter is notified.
		clockList.setAdapter(new ClockStyleAdapter(self, clocks, new ClockStyleCallback(this)));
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
