/*
 * Builds an event's key-value map and passes it to the reporter's report method with false, for
 * running as a Runnable. The map starts from the given params, or from a copy of the reporter's
 * defaults, and then gets the action and the extras added.
 */
package app.task;

import android.text.TextUtils;
import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.AdEventReporter;
import app.ads.EventParams;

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
        // Without explicit params, start from a copy of the reporter's defaults
        Map map;
        if (this.params == null) {
            map = new ConcurrentHashMap<>(this.client.defaultParams);
        } else {
            // With params given, its own map is written to directly, so the added entries stay on
            // that params object.
            map = this.params.values;
        }
        if (!TextUtils.isEmpty(this.action)) {
            map.put("action", this.action);
        }
        // Extras go in after the action, so an extra keyed "action" replaces it. A null extras
        // array throws here.
        for (Pair pair : this.extras) {
            String key = (String) pair.first;
            String value = (String) pair.second;
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }
        this.client.report(map, false);
    }
}
