package app.ads;

/**
 * Supplies an instance.
 */
public interface InstanceProvider {
    /**
     * Returns Object, so callers cast to the type they expect.
     */
    Object get();
}
