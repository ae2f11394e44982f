/*
 * Ends an app-open display started from the splash screen. g and i run the same steps: drop the
 * manager's stored object, clear isShowingAd, start MainActivity from the splash activity, finish
 * the splash, and request a fresh load. Only the logged message differs between them. k only logs.
 * All three fields are set once in the constructor; the manager is shared with SplashActivity and
 * AppOpenLoadCallback.
 */
package com.lanvivo.smartdigital.clock;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
             * This class handles the events of the AppOpenAdManager.
             */
            public final class AppOpenShowCallback extends androidx.activity.result.c_2 {
                public final Activity activity;
                public final MyApplication.Listener callback;
                public final MyApplication.AppOpenAdManager manager;

                public AppOpenShowCallback(SplashActivity activity, MyApplication.AppOpenAdManager manager, SplashActivity.SplashTimer.SplashAdCallback callback) {
                    super();
                    this.manager = manager;
                    this.callback = callback;
                    this.activity = activity;
                }

                @Override
                public final void g() {
                    // Set the reference to null so isAdAvailable() returns false.
                    manager.appOpenAd = null;
                    manager.isShowingAd = false;

                    Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                    // Start main activity
                    SplashActivity splashActivity = ((SplashActivity.SplashTimer.SplashAdCallback) callback).timer.activity;
                    Intent intent = new Intent(splashActivity, MainActivity.class);
                    splashActivity.startActivity(intent);
                    splashActivity.finish();
                    // The load is requested after finish(), so it receives an activity that is
                    // already finishing.
                    manager.loadAd(activity);
                }

                @Override
                public final void i(c2.a_2 adError) {
                    // Set the reference to null so isAdAvailable() returns false.
                    manager.appOpenAd = null;
                    manager.isShowingAd = false;

                    Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.b);

                    // Start main activity
                    SplashActivity splashActivity = ((SplashActivity.SplashTimer.SplashAdCallback) callback).timer.activity;
                    Intent intent = new Intent(splashActivity, MainActivity.class);
                    splashActivity.startActivity(intent);
                    splashActivity.finish();
                    manager.loadAd(activity);
                }

                @Override
                public final void k() {
                    Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                }
            }
