/*
 * Base activity that turns permission request results into callbacks. When all requested
 * permissions are granted, subclasses get onPermissionGranted with the request code. Otherwise a
 * lasting snackbar offers a link to the app's system settings page, and then onPermissionDenied is
 * called.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lanvivo.smartdigital.clock.R;

public abstract class PermissionActivity extends Activity {
    public abstract void onPermissionDenied();

    public abstract void onPermissionGranted(int requestCode);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // android.app.Activity
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted results are 0 and denied ones negative, so the sum is 0 only when all were granted
        int sum = 0;
        for (int result : grantResults) {
            sum += result;
        }
        // An empty result array, as when the request is interrupted, counts as denied and not as
        // granted.
        if (grantResults.length > 0 && sum == 0) {
            onPermissionGranted(requestCode);
            return;
        }
        // An exception while building or showing the snackbar is caught and printed.
        // onPermissionDenied sits after show inside the try, so in that case it is skipped.
        try {
            // LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced.
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.permissions_needed, Snackbar.LENGTH_INDEFINITE);
            View.OnClickListener settingsListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The package: URI opens this app's details page in system settings. NEW_TASK
                    // and EXCLUDE_FROM_RECENTS start it as its own task, kept out of the recent
                    // apps list.
                    intent.setData(Uri.parse("package:" + PermissionActivity.this.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    PermissionActivity.this.startActivity(intent);
                }
            };
            // The label is a non-empty constant, so the action button is always shown.
            snackbar.setAction("SETTING", settingsListener);
            // Opaque red for the action text, opaque cyan for the message.
            snackbar.setActionTextColor(Color.RED);
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.CYAN);
            snackbar.show();
            onPermissionDenied();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
