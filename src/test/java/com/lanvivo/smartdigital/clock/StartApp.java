/*
 * Launches the app the way the home screen would. The launcher activity is resolved from the
 * package manager's launch intent and built through its full lifecycle. The clock is then advanced
 * until the splash screen has handed over to MainActivity, and each screen reached is printed.
 */
package com.lanvivo.smartdigital.clock;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (mvn -B -ntp test -Dtest=StartApp): does what Android does when the app is
 * launched and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Content providers are started before any activity exists.
        AndroidHost.startProviders();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        // Six seconds of idle let the splash move on, and next then fetches the MainActivity it
        // started. One more second lets the native ad's answer arrive before its text is printed.
        AndroidHost.idle(Duration.ofSeconds(6));
        MainActivity main = AndroidHost.next(splash, MainActivity.class);
        AndroidHost.idle(Duration.ofSeconds(1));
        System.out.println("Screen: " + main.getClass().getSimpleName() + ", native ad: " + ((TextView) main.nativeAdView).getText());
    }
}
