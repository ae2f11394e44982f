package app.ads;

/**
 * The event reporter of the ads code.
 */
public class AdEventReporter extends EventReporter {
}
