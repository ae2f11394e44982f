package app.ads;

/**
 * Supplies an instance that it builds itself.
 */
public interface InstanceFactory extends InstanceProvider {
}
