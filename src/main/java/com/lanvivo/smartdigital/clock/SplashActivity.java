/*
 * Shows a full-screen splash for COUNTER_TIME seconds and then hands off through MyApplication's
 * AppOpenAdManager. If an app-open object is available, it is shown with an AppOpenShowCallback,
 * which later opens MainActivity. Otherwise MainActivity starts at once and a new load is
 * requested. If isShowingAd is already true, only a log line is written and the splash stays. If
 * the Application is not MyApplication, MainActivity starts without any ad handling.
 */
package com.lanvivo.smartdigital.clock;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The Splash Screen for the app.
 */
public class SplashActivity extends AppCompatActivity  {

    // Constants
    private static final long COUNTER_TIME = 6;

    /**
     * Set in onCreate and cancelled in onDestroy, so onFinish cannot fire for a destroyed splash.
     */
    private SplashTimer timer;

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        timer = new SplashTimer();
        timer.start();
    }

    @Override
    public final void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onResume() {
        super.onResume();

    }

    // TIMER
    /**
     * This timer expires after six seconds and then shows the app open ad
     * or starts the main activity.
     */
    public final class SplashTimer extends CountDownTimer {

        final SplashActivity activity = SplashActivity.this;

        /**
         * Class Constructor for the Timer.
         */
        public SplashTimer() {
            // 6 × 1000 = 6000 ms in total, ticking every 1000 ms; onTick is empty, so only
            // onFinish has an effect.
            super(COUNTER_TIME * 1000, 1000);
        }

        @Override
        public final void onTick(final long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            Application application = getApplication();
            if (application instanceof MyApplication) {
                MyApplication myApplication = (MyApplication) application;
                SplashActivity splashActivity = SplashActivity.this;
                SplashAdCallback adCallback = new SplashAdCallback(this);
                MyApplication.AppOpenAdManager manager = myApplication.appOpenAdManager;
                // Show the app open ad.
                if (manager.isShowingAd) {
                    Log.d("AppOpenAdManager", "The app open ad is already showing.");
                } else if (!manager.isAdAvailable()) {
                    Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    splashActivity.finish();
                    // The load is requested after finish(), passing the finishing splash activity.
                    manager.loadAd(splashActivity);
                } else {
                    Log.d("AppOpenAdManager", "Will show ad.");
                    // c receives the callback, isShowingAd is set true, and only then is d called.
                    // AppOpenShowCallback resets the flag to false in g or i.
                    manager.appOpenAd.c(new AppOpenShowCallback(splashActivity, manager, adCallback));
                    manager.isShowingAd = true;
                    manager.appOpenAd.d(splashActivity);
                }
                return;
            } else {
                // Optional logging if the Application class is not of type MyApplication
                Log.e("Hello", "Failed to cast application to MyApplication.");
            }

            // Start MainActivity immediately
            SplashActivity splashActivity = SplashActivity.this;
            // Reached only when the instanceof check fails, since the MyApplication branch always
            // returns.
            Intent intent = new Intent(splashActivity, MainActivity.class);
            splashActivity.startActivity(intent);
            splashActivity.finish();
        }

        /**
         * Carries only the timer, through which AppOpenShowCallback reaches the splash activity.
         */
        final class SplashAdCallback implements MyApplication.Listener
        {
            final SplashTimer timer;

            SplashAdCallback(SplashTimer splashtimer)
            {
                super();
                timer = splashtimer;
            }
        }
    }
}
