/*
 * Application that registers itself for every activity's lifecycle callbacks and as an observer of
 * the whole process lifecycle. It also starts MobileAds with AppInitCallback and creates one
 * AppOpenAdManager. The lifecycle callbacks and onMoveToForeground do nothing. AppOpenAdManager
 * keeps an app-open ad with its loading flag, showing flag and load time, and treats a held ad as
 * usable for four hours.
 */
package com.lanvivo.smartdigital.clock;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAdManager appOpenAdManager;
    public static final int baseValue = 0;
    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);

        //Initialize Google Mobile Ads SDK
        MobileAds.a(this, new AppInitCallback());

        // Process-wide ON_START is sent to onMoveToForeground through
        // MyApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Assigned last, but activities start only after Application.onCreate returns, so
        // onActivityStarted sees a non-null manager.
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        //Pass
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!appOpenAdManager.isShowingAd) {
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        //Pass
    }

    @Override
    public void onActivityStopped(Activity activity) {
        //Pass
    }

    @Override
    public void onActivityPaused(Activity activity) {
        //Pass
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        //Pass
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //Pass
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
    }

    public interface Listener {
    }

    public final class AppOpenAdManager {
        /**
         * Four hours in milliseconds: 4 * 60 * 60 * 1000 = 14,400,000.
         */
        private static final long FOUR_HOURS = 4L * 60L * 60L * 1000L;
        private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
        public e2.a_2 appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowingAd = false;
        public long loadTime = 0;

        /**
         * Returns early while a request is in flight or a fresh ad is held, so two calls in a row
         * send at most one request. isLoading is set before the request goes out.
         */
        public final void loadAd(Activity activity) {
            if (isLoading || isAdAvailable()) {
                return;
            }
            isLoading = true;
            c2.e_2.a_2 requestBuilder = new c2.e_2.a_2();
            e2.a_2.b(
                    activity, AD_UNIT_ID, new c2.e_2(requestBuilder), new AppOpenLoadCallback(this));
        }

        /**
         * A null ad is never available. With loadTime T, a check at T + 3 h gives 10,800,000 <
         * 14,400,000, which is true. At exactly T + 4 h the difference is not less than
         * FOUR_HOURS, so it is false.
         */
        public final boolean isAdAvailable() {
            return appOpenAd != null && (new Date().getTime() - this.loadTime < FOUR_HOURS);
        }
    }
}
