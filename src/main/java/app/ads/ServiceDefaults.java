package app.ads;

/**
 * The settings a service adapter starts with.
 */
public final class ServiceDefaults {
    /**
     * One shared instance; tests check that adapters hold this very object.
     */
    public static final ServiceDefaults DEFAULT = new ServiceDefaults();
}
