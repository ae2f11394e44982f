/*
 * Opens the system live-wallpaper picker with MyWallpaperService preselected and closes itself
 * when the picker returns. If no activity handles that request, it shows a toast and closes at
 * once.
 */
package com.lanvivo.smartdigital.clock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.Objects;

public class SetWallpaperActivity extends Activity {

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Finishes whatever the request code or result, so the activity never stays open after the
        // picker.
        finish();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            Intent intent = new Intent();
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // The component is built from the service class's package and canonical names;
            // requireNonNull throws if the class has no package.
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Objects.requireNonNull(MyWallpaperService.class.getPackage()).getName(), MyWallpaperService.class.getCanonicalName()));
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "No Preview Available..! It seems your device does not support live wallpapers..!", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
