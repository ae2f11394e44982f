package app.task;

import app.ads.AdEventReporter;

/**
 * Binds the ads code to its event reporter.
 */
public final class ReporterBinding {
    public final AdEventReporter reporter;

    /**
     * Keeps the given reporter itself; tests compare it by identity.
     */
    public ReporterBinding(AdEventReporter reporter) {
        this.reporter = reporter;
    }
}
