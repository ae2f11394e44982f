package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The parameters of one event.
 */
public final class EventParams {
    /**
     * A concurrent map, so it can hold neither null keys nor null values.
     */
    public final Map<String, String> values = new ConcurrentHashMap<>();
}
