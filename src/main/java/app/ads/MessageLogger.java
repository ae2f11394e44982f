package app.ads;

import android.util.Log;

/**
 * Writes the ads code's messages to the Android log.
 */
public final class MessageLogger {
    /**
     * Every message goes under the tag "Ads", which tests read back.
     */
    public static void log(String message) {
        Log.i("Ads", message);
    }
}
