/*
 * Shows the bundled background images as a two-column grid of thumbnails on a fullscreen screen.
 * onCreate builds the settings store and the image list, then hands the inner adapter to the grid.
 * The adapter reads the file-name array from that list both for its item count and for each bound
 * thumbnail, so the two stay in step. Tapping a thumbnail passes the adapter and the tapped holder
 * to a click listener.
 */
package com.lanvivo.smartdigital.clock;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.settings.PrefsStore;
import app.settings.WallpaperBitmaps;

public class BackgroundActivity extends Activity {
	
	public PrefsStore settings;
	/**
	 * Its backgroundFiles array drives the grid: its length is the item count, and each entry
	 * names a file in the asset folder loaded below.
	 */
	public WallpaperBitmaps backgrounds;
	public RecyclerView recyclerView;
	public BackgroundAdapter adapter;
    public AdView adView;
    /**
     * Adapter whose holders are always ImageViewHolder, because onCreateViewHolder makes no other
     * type; onBindViewHolder relies on that for its cast.
     */
    public final class BackgroundAdapter extends RecyclerView.Adapter {

		final BackgroundActivity activity = BackgroundActivity.this;

		public final class ImageViewHolder extends RecyclerView.ViewHolder {
			public ImageView image;
			public ImageViewHolder(View itemView) {
				super(itemView);
				image = itemView.findViewById(R.id.image_vView);
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ImageViewHolder imageHolder = (ImageViewHolder) holder;
			// the shared image loader, created on first use from the provider's context
			Picasso loader = Picasso.get();
			// Positions map one-to-one onto backgroundFiles, so position 0 loads the first listed
			// file from the blackart asset folder.
			String path= "file:///android_asset/blackart/" + backgrounds.backgroundFiles[position];
			RequestCreator request = loader.load(path);
			request.placeholder(R.drawable.bg);
			// Thumbnails are sized from the whole device screen, not from the grid cell: a 1080 by
			// 1920 screen gives 490 by 872, since the int casts drop the fractions.
			int w = (int) (Resources.getSystem().getDisplayMetrics().widthPixels/2.2);
            int h = (int) (Resources.getSystem().getDisplayMetrics().heightPixels/2.2);
			request.resize(w, h);
			request.into(imageHolder.image);
			// Each bind sets a fresh listener on the recycled row, replacing whatever listener an
			// earlier position left there.
			imageHolder.itemView.setOnClickListener(new BackgroundClickListener(this, imageHolder));
		}

		@Override
		public int getItemCount() {
			return backgrounds.backgroundFiles.length;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_backgrounds, parent, false));
			}
	}
	
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_background);
        adView = findViewById(R.id.adView);
        c2.e_2 adRequest = new c2.e_2(new c2.e_2.a_2());
        adView.a(adRequest);
        settings = new PrefsStore(this);
		backgrounds = new WallpaperBitmaps(this);
		recyclerView = findViewById(R.id.clock_k);
		adapter = new BackgroundAdapter();
		// Two thumbnails per row.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		recyclerView.setAdapter(adapter);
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
