/*
 * Routes lifecycle events to AppOpenManager: only ON_START reaches it, as a call to its onStart.
 */
package com.zalvetro.girlsgenerationkeyboard.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // The catch-all pass is ignored because only ON_START is handled.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, the call runs only if the logger approves it, so onStart is not
            // invoked twice for one event.
            if (logger == null || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
