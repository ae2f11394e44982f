package com.lanvivo.smartdigital.clock;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.PicassoProvider;

import app.settings.PrefsStore;
import app.settings.WallpaperBitmaps;
import t5.a0_2;
import t5.i_2;
import t5.n_2;
import t5.s_2;
import t5.t_2;
import t5.v_2;
import t5.x;

/**
 * Grid of bundled wallpaper images to choose from.
 */
public class BackgroundActivity extends Activity {
	
	public PrefsStore settings;
	public WallpaperBitmaps backgrounds;
	public RecyclerView recyclerView;
	public BackgroundAdapter adapter;
    public AdView adView;
    public final class BackgroundAdapter extends RecyclerView.Adapter {

		public final class ImageViewHolder extends RecyclerView.ViewHolder {
			public ImageView image;
			public ImageViewHolder(View itemView) {
				super(itemView);
				image = (ImageView)itemView.findViewById(R.id.image_vView);
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ImageViewHolder imageHolder = (ImageViewHolder) holder;
			// lazily creates the shared image loader
			if (t_2.n == null) {
				synchronized (t_2.class) {
					if (t_2.n == null) {
						Context providerContext = PicassoProvider.h;
						if (providerContext == null) {
							// The provider context must be set before any loader can be built.
							throw new IllegalStateException("context == null");
						}
						Context appContext = providerContext.getApplicationContext();
						s_2 downloader = new s_2(appContext);
						n_2 cache = new n_2(appContext);
						v_2 executor = new v_2();
						t_2.e_2 transformer = t_2.e_2.a;
						a0_2 stats = new a0_2(cache);
						i_2 dispatcher = new i_2(appContext, executor, t_2.m, downloader, cache, stats);
						t_2.n = new t_2(appContext, dispatcher, cache, transformer, stats);
					}
				}
			}
			t_2 loader = t_2.n;
			// Images are read from the app's assets folder; position indexes backgroundFiles,
			// whose length is the item count.
			String path= "file:///android_asset/blackart/" + backgrounds.backgroundFiles[position];
			x request;
			if (path == null) {
				request = new x(loader, null);
			} else {
				// A blank path is rejected rather than turned into an empty Uri.
				if (path.trim().length() == 0) {
					throw new IllegalArgumentException("Path must not be empty.");
				}
				request = new x(loader, Uri.parse(path));
			}
			// Placeholder drawable shown until the image loads.
			request.c = R.drawable.bg;
			// Target size is the screen size divided by 2.2; on a 1080x1920 screen that gives
			// 490x872.
			int w = (int) (Resources.getSystem().getDisplayMetrics().widthPixels/2.2);
            int h = (int) (Resources.getSystem().getDisplayMetrics().heightPixels/2.2);
			request.b.a(w, h);
			request.a(imageHolder.image, null);
			// A new listener is set on every bind, so a recycled view never keeps the handler of
			// an earlier position.
			imageHolder.itemView.setOnClickListener(new BackgroundClickListener(this, imageHolder));
		}

		@Override
		public int getItemCount() {
			return backgrounds.backgroundFiles.length;
		}

		@Override
		public RecyclerView.ViewHolder d(RecyclerView parent) {
			return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_backgrounds, parent, false));
			}
	}
	
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView so the layout is measured without the status
        // bar.
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_background);
        adView = findViewById(R.id.adView);
        c2.e_2 adRequest = new c2.e_2(new c2.e_2.a_2());
        adView.a(adRequest);
        settings = new PrefsStore(this);
		backgrounds = new WallpaperBitmaps(this);
		recyclerView = (RecyclerView)findViewById(R.id.clock_k);
		adapter = new BackgroundAdapter();
		recyclerView.setLayoutManager(new GridLayoutManager());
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
