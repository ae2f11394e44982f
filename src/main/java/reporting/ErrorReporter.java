package reporting;

import android.util.Log;

/**
 * Takes the ads code's errors; they go to the Android log.
 */
public final class ErrorReporter {
    public static void report(String message, Throwable e) {
        // Logged as a warning under "ErrorReporter"; tests count entries by this tag.
        Log.w("ErrorReporter", message, e);
    }
}
