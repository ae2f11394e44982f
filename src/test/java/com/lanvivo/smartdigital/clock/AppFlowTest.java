/*
 * Robolectric tests that drive the app's screens through their lifecycles on the main looper. Time
 * is advanced with AndroidHost.idle so that the splash timer, ad loads and ad callbacks run.
 * Assertions read the intents recorded by the activity shadows, the public fields of the app-open
 * ad manager and the messages the manager logs under its tag. CountingApp overrides the foreground
 * callback to count ON_START deliveries, both from a real lifecycle and from the generated adapter
 * called by hand.
 */
package com.lanvivo.smartdigital.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The launch, the main screen and the wallpaper chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    /**
     * The manifest's application class, cast so the tests can reach its app-open ad manager.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void splashOpensMainAfterSixSecondsOrThroughAReadyAppOpenAd() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 5.9 seconds nothing has started yet; 200 ms more crosses the six-second mark, and
        // MainActivity must then be the started activity.
        AndroidHost.idle(Duration.ofMillis(5900));
        assertNull(shadowOf(first).getNextStartedActivity());
        AndroidHost.idle(Duration.ofMillis(200));
        AndroidHost.next(first, MainActivity.class);
        assertTrue(first.isFinishing());

        // Leaving the splash loaded an app-open ad, so the next launch shows it first.
        AndroidHost.idle(Duration.ofSeconds(1));
        assertTrue(app.appOpenAdManager.isAdAvailable());
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AndroidHost.idle(Duration.ofSeconds(6));
        // Exactly one "onAdShowedFullScreenContent." message in the log: the ready ad was shown
        // once on this launch, and MainActivity still follows it.
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenAdManager").stream().filter(l -> l.msg.equals("onAdShowedFullScreenContent.")).count());
        AndroidHost.next(second, MainActivity.class);
        assertTrue(second.isFinishing());
        // After the splash hands over to MainActivity, the manager no longer reports an ad on
        // screen.
        assertFalse(app.appOpenAdManager.isShowingAd);

        // A splash left before its six seconds opens nothing afterwards.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        // Destroying the splash before its six seconds are up must drop its pending start; seven
        // seconds of idling afterwards finds no started activity.
        left.pause().stop().destroy();
        AndroidHost.idle(Duration.ofSeconds(7));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void appOpenAdExpiresAfterFourHoursAndLoadsNeverOverlap() {
        MyApplication.AppOpenAdManager manager = app.appOpenAdManager;
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Two calls in a row while the first load is running must start one load only; a third
        // call after it finished leaves isLoading false, and only one "onAdLoaded." message
        // appears.
        manager.loadAd(activity);
        manager.loadAd(activity);
        AndroidHost.idle(Duration.ofSeconds(1));
        manager.loadAd(activity);
        assertFalse(manager.isLoading);
        AndroidHost.idle(Duration.ofSeconds(1));
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenAdManager").stream().filter(l -> l.msg.equals("onAdLoaded.")).count());

        // Availability compares loadTime with a four-hour window of 4 × 60 × 60 × 1000 =
        // 14,400,000 ms: one minute inside the window the ad is available, and at exactly four
        // hours it is not, so the limit is exclusive.
        long fourHours = 4L * 60 * 60 * 1000;
        manager.loadTime = System.currentTimeMillis() - fourHours + 60_000;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = System.currentTimeMillis() - fourHours;
        assertFalse(manager.isAdAvailable());
    }

    /** MyApplication counting the ON_START calls that reach it. */
    static final class CountingApp extends MyApplication {
        /**
         * Counts onMoveToForeground calls; the override does not call super, so the base behaviour
         * is skipped.
         */
        int starts;

        @Override
        public void onMoveToForeground() {
            starts++;
        }
    }

    @Test
    public void lifecycleAdapterDeliversOnStartOnceADispatch() {
        CountingApp counting = new CountingApp();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        // Observing a created activity and then starting it delivers ON_START through the real
        // lifecycle, which gives the first count.
        splash.get().getLifecycle().addObserver(counting);
        splash.start();
        assertEquals(1, counting.starts);

        MyApplication_LifecycleAdapter adapter = new MyApplication_LifecycleAdapter(counting);
        MethodCallsLogger logger = new MethodCallsLogger();
        // Only the first of these four calls counts. The repeated ON_START is refused by the same
        // MethodCallsLogger, the onAny=true call delivers nothing even with a fresh logger, and
        // ON_STOP has no handler, so with the start() above the total is 2.
        adapter.callMethods(splash.get(), Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(splash.get(), Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(splash.get(), Lifecycle.Event.ON_START, true, new MethodCallsLogger());
        adapter.callMethods(splash.get(), Lifecycle.Event.ON_STOP, false, null);
        assertEquals(2, counting.starts);
    }

    @Test
    public void mainScreenShowsItsAdsAndOpensTheChooserAndSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The native ad view must be visible as soon as setup returns.
        assertEquals(View.VISIBLE, main.nativeAdView.getVisibility());

        main.wallpaperButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(main, MyWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // With unresolvable intents now failing, the chooser cannot start, so the second click
        // falls back to SetWallpaperActivity.
        shadowOf(app).checkActivities(true);
        main.wallpaperButton.performClick();
        assertEquals(SetWallpaperActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The loaded interstitial is shown first; its dismissal opens settings and loads the next.
        m2.a_2 shown = main.interstitialAd;
        assertNotNull(shown);
        main.settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The field is cleared once the ad is shown, so the second click goes straight to
        // settings; one second later the field holds a newly loaded object, not the one that was
        // shown.
        assertNull(main.interstitialAd);
        main.settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AndroidHost.idle(Duration.ofSeconds(1));
        assertNotSame(shown, main.interstitialAd);
    }

    @Test
    public void setWallpaperAsksForTheChooserClosesOnItsResultAndToastsWithoutOne() {
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class).setup().get();
        // Right after setup the activity asks for the live-wallpaper chooser for a result and
        // stays open; any result, even RESULT_CANCELED, then finishes it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.intent.getAction());
        assertEquals(new ComponentName(activity, MyWallpaperService.class),
                request.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());

        // With unresolvable intents failing, the chooser cannot start, and the activity shows a
        // toast instead; only the toast's prefix is checked.
        shadowOf(app).checkActivities(true);
        Robolectric.buildActivity(SetWallpaperActivity.class).setup();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No Preview Available"));
    }
}
