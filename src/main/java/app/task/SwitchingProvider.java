/*
 * Factory whose get builds one of two objects around the wrapped provider's instance, chosen by
 * the kind given at construction.
 */
package app.task;

import app.ads.InstanceFactory;
import app.ads.InstanceProvider;
import app.ads.AdEventReporter;
import app.ads.ServiceAdapter;
import app.ads.ServiceDefaults;
import app.ads.ServiceSource;

public final class SwitchingProvider implements InstanceFactory {
    public final int kind;
    public final InstanceProvider delegate;

    @Override
    public final Object get() {
        switch (this.kind) {
            // Kind 0 wraps a reporter in a ReporterBinding. Any other kind, not just 1, wraps a
            // service source in a ServiceAdapter with ServiceDefaults.DEFAULT. Each call asks the
            // delegate again.
            case 0:
                AdEventReporter reporter = (AdEventReporter) this.delegate.get();
                return new ReporterBinding(reporter);
            default:
                ServiceSource source = (ServiceSource) this.delegate.get();
                return new ServiceAdapter(source, ServiceDefaults.DEFAULT);
        }
    }

    public SwitchingProvider(InstanceProvider provider, int kind) {
        this.kind = kind;
        this.delegate = provider;
    }
}
