/*
 * Checks the live wallpaper through Robolectric. Each test draws a frame with the service and
 * reads back the texts or canvas calls it made, after changing stored preferences or the battery
 * level. The default time zone is moved so local time is about 00:30, which pins the hour shown
 * and keeps the date stable during a test. The zone is restored afterwards.
 */
package com.lanvivo.smartdigital.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;

import app.settings.PrefsStore;
import app.settings.WallpaperBitmaps;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The live wallpaper: its frames' texts and background, the date formats and the stored defaults. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Saved so tearDown can undo the zone change that setUp makes for the whole JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private MyWallpaperService service;

    /** Picks the time zone in which it is about 00:30 now, far from an hour's and a date's change. */
    @Before
    public void setUp() {
        // Minutes since midnight UTC are subtracted from 30 and wrapped into 0..1439, giving the
        // offset that makes local time 00:30. At 14:10 UTC (850 minutes) that is floorMod(-820,
        // 1440) = 620, so GMT+10:20.
        int offset = Math.floorMod(30 - (int) (System.currentTimeMillis() / 60000 % 1440), 1440);
        // Offsets above 12 hours are taken as negative: at 01:00 UTC the 1410 above becomes -30,
        // giving GMT-00:30.
        offset = offset > 720 ? offset - 1440 : offset;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        // Built after the zone change, so the service is created under the new zone.
        service = Robolectric.setupService(MyWallpaperService.class);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private List<String> frame() {
        return AndroidHost.texts(AndroidHost.showWallpaper(service));
    }

    @Test
    public void frameDrawsTheStoredSettings() {
        shadowOf(service.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 77);
        // With 24-hour time, date format 9 and no seconds, the frame holds the time, the date as
        // %tF, the US English weekday and the battery level, 77%.
        AndroidHost.prefs().edit().putBoolean("time_format_pref", true).putInt("date_format_pref", 9).putBoolean("show_seconds_pref", false).commit();
        List<String> texts = frame();
        long now = System.currentTimeMillis();
        assertTrue(texts.get(0), texts.get(0).matches("\\d\\d:\\d\\d"));
        assertEquals(Arrays.asList(String.format("%tF", now), String.format(Locale.US, "%tA", now), "77%"), texts.subList(1, texts.size()));
        // With seconds on and date, weekday and battery off, only two texts remain: hh:mm and the
        // two-digit seconds.
        AndroidHost.prefs().edit().putBoolean("show_seconds_pref", true).putBoolean("show_batteryinfo_pref", false).putBoolean("show_date_pref", false).putBoolean("show_dayofweek_pref", false).commit();
        texts = frame();
        assertEquals(2, texts.size());
        assertTrue(texts.toString(), texts.get(0).matches("\\d\\d:\\d\\d") && texts.get(1).matches("\\d\\d"));
    }

    @Test
    public void midnightHourIsTwelveInTwelveHourFormat() {
        // At 00:30 the default 12-hour format shows hour 12 with an AM text, while the 24-hour
        // format shows 00 and no AM.
        List<String> texts = frame();
        assertTrue(texts.toString(), texts.get(0).startsWith("12:") && texts.contains("AM"));
        AndroidHost.prefs().edit().putBoolean("time_format_pref", true).commit();
        texts = frame();
        assertTrue(texts.toString(), texts.get(0).startsWith("00:") && !texts.contains("AM"));
    }

    @Test
    public void formatsTheDateAndPadsNumbers() {
        service.onCreateEngine();
        // Built without setup, the date list still holds its samples. Each of the 13 formats must
        // match the sample the list shows for it.
        String[] samples = Robolectric.buildActivity(DateformateSelectionActivity.class).get().dateSamples;
        for (int format = 0; format < 13; format++) {
            AndroidHost.prefs().edit().putInt("date_format_pref", format).commit();
            assertEquals(samples[format], service.formatDate(15, 0, 2014));
        }
        // form2 pads single digits to two: 7 gives 07, and 12 stays 12.
        assertEquals(Arrays.asList("07", "12"), Arrays.asList(MyWallpaperService.form2(7), MyWallpaperService.form2(12)));
    }

    @Test
    public void bitmapBackgroundsFallBackToTheColour() {
        AndroidHost.prefs().edit().putInt("background_pref", 2).putInt("background_color_pref", Color.BLUE).commit();
        Canvas canvas = AndroidHost.showWallpaper(service);
        // Background 2 draws alternateBitmap, so the canvas history matches that bitmap's
        // description.
        assertEquals(shadowOf(service.alternateBitmap).getDescription(), shadowOf(canvas).getDescription());
        service.alternateBitmap = null;
        shadowOf(canvas).resetCanvasHistory();
        // With the bitmap gone and the history cleared, the next frame within 500 ms fills with
        // the stored colour instead. Background 3 does the same below when backgroundBitmap is
        // missing.
        AndroidHost.idle(Duration.ofMillis(500));
        assertEquals("draw color " + Color.BLUE, shadowOf(canvas).getDescription());
        AndroidHost.prefs().edit().putInt("background_pref", 3).commit();
        service.backgroundBitmap = null;
        shadowOf(canvas).resetCanvasHistory();
        AndroidHost.idle(Duration.ofMillis(500));
        assertEquals("draw color " + Color.BLUE, shadowOf(canvas).getDescription());
    }

    @Test
    public void defaultsOfAnEmptyPreferencesFile() {
        PrefsStore prefs = new PrefsStore(service);
        // Defaults with nothing stored: glow, date, seconds, battery and weekday are on, and the
        // settings flag and 24-hour format are off. The clock is green and centred at 50/50 on
        // black, with background 0.
        assertEquals(Arrays.asList(true, false, true, true, true, true, false), Arrays.asList(prefs.isGlowEnabled(), prefs.isSettingsOpen(), prefs.isDateShown(), prefs.isSecondsShown(), prefs.isBatteryInfoShown(), prefs.isDayOfWeekShown(), prefs.isTimeFormatAlt()));
        assertEquals(Arrays.asList(Color.GREEN, 50, 50, Color.BLACK, 0), Arrays.asList(prefs.getClockColor(), prefs.getClockPosHor(), prefs.getClockPosVer(), prefs.getBackgroundColor(), prefs.getBackground()));
    }

    /** Real pixels: the bundled JPEGs are solid colours that differ from each other. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bitmapsAreSampledAndTheCustomOneFallsBackToTheFirstImage() {
        WallpaperBitmaps bitmaps = new WallpaperBitmaps(service);
        Bitmap sampled = bitmaps.loadSampledBitmap(40, 40, "blackart/bg1.jpg");
        // Asking for 40×40 gives 45×80: both sides stay at least as large as requested, and the
        // image is not stretched to the exact size.
        assertEquals(Arrays.asList(45, 80), Arrays.asList(sampled.getWidth(), sampled.getHeight()));
        // With no custom image, the custom background equals the first bundled image sampled to
        // the screen size.
        assertTrue(bitmaps.loadCustomBackground().sameAs(bitmaps.loadSampledBitmap(bitmaps.screenWidth, bitmaps.screenHeight, "blackart/bg1.jpg")));
    }
}
