package app.ads;

/**
 * One of the ads code's services.
 */
public class ServiceSource {
}
