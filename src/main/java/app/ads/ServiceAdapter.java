package app.ads;

/**
 * A service source together with its settings.
 */
public final class ServiceAdapter {
    public final ServiceSource source;
    public final ServiceDefaults defaults;

    /**
     * Keeps both given references as they are, with no null check.
     */
    public ServiceAdapter(ServiceSource source, ServiceDefaults defaults) {
        this.source = source;
        this.defaults = defaults;
    }
}
