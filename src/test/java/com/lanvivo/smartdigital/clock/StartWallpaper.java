package com.lanvivo.smartdigital.clock;

import static org.robolectric.Shadows.shadowOf;

import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallpaper's start command (mvn -B -ntp test -Dtest=StartWallpaper): does what Android does
 * when the user picks the live wallpaper and prints the texts of the last frame drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {
    @Test
    public void start() {
        // setupService creates the service and runs its onCreate before anything is drawn.
        MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
        // The device's battery: Robolectric's BatteryManager reports none until given a level.
        shadowOf(service.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // With the level set above, the battery text is expected to read 80%.
        System.out.println("Wallpaper frame: " + String.join(" | ", AndroidHost.texts(AndroidHost.showWallpaper(service))));
    }
}
