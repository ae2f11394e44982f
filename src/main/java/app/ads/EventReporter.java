package app.ads;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reports ad events. Nothing is sent anywhere: each event goes to the Android log.
 */
public class EventReporter {
    /**
     * The parameters an event starts from when it is given none of its own.
     */
    public final Map<String, String> defaultParams = new ConcurrentHashMap<>();

    /**
     * The immediate flag only prefixes the logged line; params are logged through their toString.
     */
    public void report(Map<String, String> params, boolean immediate) {
        Log.i("EventReporter", (immediate ? "immediate " : "") + params);
    }
}
