package com.lanvivo.smartdigital.clock;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

/**
 * Sends lifecycle events to MyApplication's annotated method; only ON_START is handled.
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication app;

    public MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method listens to ON_ANY, so those calls return at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if it was already delivered
                Integer calls = (Integer) ((Map) logger.h).get("onMoveToForeground");
                int mask = calls != null ? calls : 0;
                // Bit 1 marks onMoveToForeground as already called for this dispatch, so one event
                // never calls it twice.
                boolean alreadyCalled = (mask & 1) != 0;
                ((Map) logger.h).put("onMoveToForeground", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            app.onMoveToForeground();
        }
    }

}
