package com.lanvivo.smartdigital.clock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import androidx.core.content.FileProvider;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does Android's part for the tests and the start commands: creates the manifest's providers,
 * lets time pass on the main looper, launches the activity that an activity started and shows the
 * live wallpaper.
 */
final class AndroidHost {
    /**
     * Creates every provider the manifest lists, as Android does when a process starts, so file
     * URIs resolve in tests.
     */
    static void startProviders() throws Exception {
        // As in a new process: FileProvider keeps its roots in a static cache, and each test has
        // new folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Context app = RuntimeEnvironment.getApplication();
        // GET_META_DATA is needed because FileProvider reads its paths from the provider's
        // meta-data.
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers) {
            // Creating the provider from its ProviderInfo registers it under the manifest's
            // authority.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /**
     * Runs the main-looper tasks that fall due within the given time, moving the clock forward.
     */
    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Launches the activity that the given one started last, checking that it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, as a real launch would.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * The same file PreferenceWriter writes: named after the package, in private mode.
     */
    static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Shows the wallpaper as the system does (its engine on a visible surface of the screen's size,
     * drawing allowed), lets it draw for two seconds and returns the surface's canvas, whose history
     * then holds the last frame only.
     */
    static Canvas showWallpaper(MyWallpaperService service) {
        WallpaperService.Engine engine = service.onCreateEngine();
        // The system sets this flag when it shows a wallpaper; here it is set by reflection.
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mDrawingAllowed", true);
        SurfaceHolder holder = engine.getSurfaceHolder();
        DisplayMetrics screen = service.getResources().getDisplayMetrics();
        // The engine gets a surface the size of the screen before it becomes visible.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, screen.widthPixels, screen.heightPixels);
        engine.onVisibilityChanged(true);
        idle(Duration.ofMillis(1500));
        Canvas canvas = ReflectionHelpers.getField(Shadow.extract(holder.getSurface()), "canvas");
        // The reset drops what was drawn in the first 1.5 s, so only the next half second's
        // drawing stays.
        shadowOf(canvas).resetCanvasHistory();
        idle(Duration.ofMillis(500));
        return canvas;
    }

    /** The texts drawn on the canvas since its history was last reset, in drawing order. */
    static List<String> texts(Canvas canvas) {
        // Index order is drawing order, since the shadow records text events as they are drawn.
        return IntStream.range(0, shadowOf(canvas).getTextHistoryCount()).mapToObj(i -> shadowOf(canvas).getDrawnTextEvent(i).text).collect(Collectors.toList());
    }
}
