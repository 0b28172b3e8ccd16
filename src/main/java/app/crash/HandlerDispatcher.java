package app.crash;

import android.os.Handler;

/** Runs tasks on an Android Handler. */
public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
