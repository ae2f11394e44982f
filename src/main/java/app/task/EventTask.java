package app.task;

import android.text.TextUtils;
import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.AdEventReporter;
import app.ads.EventParams;
import app.ads.EventReporter;

/**
 * Builds one event map and hands it to the reporter, meant to run off the caller's thread.
 */
public final class EventTask implements Runnable {
    public final AdEventReporter client;
    public final EventParams params;
    public final String action;
    public final Pair[] extras;

    public EventTask(AdEventReporter client, EventParams params, String action, Pair[] extras) {
        this.client = client;
        this.params = params;
        this.action = action;
        this.extras = extras;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventReporter reporter = this.client;
        EventParams eventParams = this.params;
        String actionName = this.action;
        Pair[] pairs = this.extras;
        // Without explicit params, start from a copy of the reporter's defaults
        Map map;
        if (eventParams == null) {
            map = new ConcurrentHashMap<>(reporter.defaultParams);
        } else {
            map = eventParams.values;
        }
        // The action is written before the extras, so an extra keyed "action" replaces it.
        if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(actionName)) {
            map.put("action", actionName);
        }
        for (Pair pair : pairs) {
            String key = (String) pair.first;
            String value = (String) pair.second;
            // Pairs with an empty or null key or value are skipped, not stored as blanks.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }
        reporter.report(map, false);
    }
}
