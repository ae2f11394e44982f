/*
 * Abstract source of one primary service and one secondary service.
 */
package app.task;

import app.ads.PrimaryService;
import app.ads.SecondaryService;

public abstract class ServiceConfig {
    public abstract PrimaryService getPrimary();

    public abstract SecondaryService getSecondary();
}
