/*
 * Forwards process lifecycle events to MyApplication. Only ON_START is acted on, calling
 * onMoveToForeground. Calls flagged onAny do nothing.
 */
package com.lanvivo.smartdigital.clock;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication app;

    public MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // MyApplication has no ON_ANY method, so onAny calls return immediately.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is given, the call happens only if the logger approves
            // "onMoveToForeground".
            if (hasLogger && !logger.approveCall("onMoveToForeground", 1)) {
                return;
            }
            app.onMoveToForeground();
        }
    }

}
