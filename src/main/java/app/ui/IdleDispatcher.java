/*
 * Drains a CallExchange's queued actions, one at a time, whenever the main message queue goes
 * idle.
 */
package app.ui;

import android.os.MessageQueue;
import android.view.View;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IdleDispatcher implements MessageQueue.IdleHandler {
    public final CallExchange owner;

    public IdleDispatcher(CallExchange callExchange) {
        this.owner = callExchange;
    }

    @Override
    public final boolean queueIdle() {
        CallExchange callExchange = this.owner;
        Intrinsics.checkNotNullParameter(callExchange, "this$0");
        // scheduled is cleared first so that scheduleDrain can register a handler again. Returning
        // false removes this handler after each idle pass, so each pass runs at most one action.
        callExchange.scheduled = false;
        if (!callExchange.failed) {
            View view = (View) callExchange.call;
            // Runs one queued action only while the view is attached, visible and the condition allows it.
            if (view.isAttachedToWindow() && view.getWindowVisibility() == 0 && ((Boolean) ((Function0) callExchange.eventListener).invoke()).booleanValue()) {
                // When the queue is empty, nothing runs, but scheduleDrain is still called.
                Function0 function0 = (Function0) ((ArrayDeque) callExchange.pendingRequests).pollFirst();
                if (function0 != null) {
                    function0.invoke();
                }
                callExchange.scheduleDrain();
            }
        }
        return false;
    }
}
