/*
 * Records the outcome of a load in the shared AppOpenAdManager: j stores the loaded object, clears
 * isLoading and stamps loadTime, while h only clears isLoading and logs the error's b field,
 * leaving appOpenAd and loadTime as they were.
 */
package com.lanvivo.smartdigital.clock;

import android.util.Log;

import java.util.Date;

/**
 * This class handles the events of the AppOpenAdManager.
 */
public final class AppOpenLoadCallback extends e2.a_2.a_3  {

    public final MyApplication.AppOpenAdManager manager;

    /**
     * Creates a new instance of the AppOpenLoadCallback.
     */
    public AppOpenLoadCallback(MyApplication.AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public final void j(Object loadedAd) {
        // The cast is unchecked; any object that is not an e2.a_2 throws ClassCastException before
        // isLoading is cleared.
        manager.appOpenAd = (e2.a_2) loadedAd;
        manager.isLoading = false;
        // Wall-clock time in epoch milliseconds, taken when this result arrives.
        manager.loadTime = (new Date()).getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public final void h(c2.i_2 loadAdError) {
        manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.b);
    }
}
