package services;

import android.util.Log;

/**
 * The ads code's services; its logger writes to the Android log.
 */
public final class ServiceRegistry {
    /**
     * One shared registry; its logger writes errors under "ServiceLogger", which tests count.
     */
    public static final ServiceRegistry services = new ServiceRegistry();

    public final Logger logger = new Logger();

    public static final class Logger {
        public void error(String message, Throwable e) {
            Log.e("ServiceLogger", message, e);
        }
    }
}
