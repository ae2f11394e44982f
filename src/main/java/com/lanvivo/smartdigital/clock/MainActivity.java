/*
 * Home screen with a wallpaper button and a settings button, plus an interstitial ad and a native
 * ad. onCreate requests both ads and wires the buttons. The native ad is shown in the TemplateView
 * once its listener is called. The interstitialAd field is shared by the load callback, which sets
 * or clears it, and the settings button, which checks it to decide between the ad and opening
 * SettingsActivity. The wallpaper button asks the system to pick MyWallpaperService as the live
 * wallpaper and falls back to SetWallpaperActivity.
 */
package com.lanvivo.smartdigital.clock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.MediaController;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.internal.GoogleServices;

import j2.d3_2;
import j2.e3_2;
import j2.g0_2;
import j2.j_2;
import j2.n_2;
import j2.p_2;

import app.ads.f40;
import app.ads.g40;
import app.ads.j10;
import app.ads.ra0;

public class MainActivity extends Activity {
    public static final int baseCode = 0;
    public ImageView wallpaperButton;
    public ImageView settingsButton;
    public m2.a_2 interstitialAd;
    /**
     * Tag used for the "onAdLoaded" log line.
     */
    public String logTag = "Tag";
    public TemplateView nativeAdView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        loadInterstitialAd();

        //Initialize Google Mobile Ads SDK
        MobileAds.a(this, new MainInitCallback());
        // Initialise the shared Google services instance on first use
        GoogleServices.initialize(this);

        nativeAdView = findViewById(R.id.my_template1);

        // The native ad unit id comes from the native_key string resource.
        String adId =  getResources().getString(R.string.native_key);
        // Build the native ad loader
        n_2 clientFactory = p_2.f.b;
        j10 adapterCreator = new j10();
        g0_2 loaderBuilder = (g0_2) new j_2(clientFactory, this, adId, adapterCreator).d(this, false);
        // The template view is made visible only here, once an ad arrives. The styles are passed
        // with their a field set to null.
        q2.b_2.c_2 nativeAdListener = new q2.b_2.c_2() {
            @Override
            public void a(f40 nativeAd) {
                b2.a_2 styles = new b2.a_2();
                styles.a = null;
                nativeAdView.setStyles(styles);
                nativeAdView.setNativeAd(nativeAd);
                nativeAdView.setVisibility(View.VISIBLE);
            }
        };
        try {
            loaderBuilder.X3(new g40(nativeAdListener));
        } catch (RemoteException e) {
            // A RemoteException here is only logged, and onCreate carries on.
            ra0.h("Failed to add google native ad listener", e);
        }
        c2.d_2 adLoader;
        try {
            // If c() throws, a c2.d_2 is built from an empty e3_2 instead, so adLoader is never
            // null when a(adRequest) runs below.
            adLoader = new c2.d_2(this, loaderBuilder.c());
        } catch (RemoteException e) {
            ra0.e("Failed to build AdLoader.", e);
            e3_2 emptyBuilder = new e3_2();
            adLoader = new c2.d_2(this, new d3_2(emptyBuilder));
        }
        c2.e_2 adRequest = new c2.e_2(new c2.e_2.a_2());
        adLoader.a(adRequest);

        new MediaController(this);
        wallpaperButton = findViewById(R.id.txtSet_Wallpaper);
        settingsButton = findViewById(R.id.settings);

        // Captured for the listener below, where this refers to the anonymous listener, not the
        // activity.
        final Activity activity = this;
        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The intent preselects MyWallpaperService in the system live wallpaper
                    // picker. If no activity handles it, the catch opens SetWallpaperActivity
                    // instead.
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(activity, MyWallpaperService.class));
                    startActivity(intent);
                } catch (ActivityNotFoundException ane) {
                    startActivity(new Intent(activity, SetWallpaperActivity.class));
                }
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // interstitialAd is non-null only after a successful load. In that case the click
                // calls e on it and does not start SettingsActivity itself.
                if (interstitialAd != null) {
                    interstitialAd.e(MainActivity.this);
                } else {
                    Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * On success the loaded ad is stored in interstitialAd and given a SettingsLaunchCallback. On
     * failure the field is cleared, so the settings button opens SettingsActivity directly. In
     * this file the method is called only from onCreate.
     */
    public final void loadInterstitialAd() {
        c2.e_2.a_2 builder = new c2.e_2.a_2();
        c2.e_2 adRequest = new c2.e_2(builder);

        m2.a_2.b(this,
                getResources().getString(R.string.interstitial_key),
                adRequest,
                new MainActivityHandler() {
                    @Override
                    public void h(c2.i_2 loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void j(Object loadedAd) {
                        m2.a_2 ad = (m2.a_2) loadedAd;
                        interstitialAd = ad;
                        Log.i(logTag, "onAdLoaded");
                        // Here this is the MainActivityHandler, not the activity. The handler
                        // reaches the activity through its activity field.
                        ad.c(new SettingsLaunchCallback(this));
                    }
                });
    }

    /**
     * The interstitial's load callback; it holds the activity for the ad's show callback.
     */
    public abstract class MainActivityHandler extends m2.b_2 {
        /**
         * Bound to the enclosing MainActivity when the handler is created.
         */
        final MainActivity activity = MainActivity.this;
    }
}
