package prefs;

import android.content.Context;

/**
 * Writes into the preferences file named after the app's package, the one PrefsStore reads.
 */
public final class PreferenceWriter {
    public static void putBoolean(Context context, int mode, String key, boolean value) {
        // apply writes to disk in the background; readers in this process see the value at once.
        context.getSharedPreferences(context.getPackageName(), mode).edit().putBoolean(key, value).apply();
    }
}
