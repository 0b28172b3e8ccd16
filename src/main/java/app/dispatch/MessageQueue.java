package app.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/** The agent's worker thread: queued codes run there one after another, in order. */
public final class MessageQueue {
    private static Handler handler;

    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("agent-queue");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void send(Context context, int what, MessageHandler target, Object obj) {
        sendDelayed(context, 0, what, target, obj, 0L);
    }

    /** queue names the caller's queue; this agent has a single one. */
    public static void sendDelayed(Context context, int queue, int what, MessageHandler target, Object obj, long delayMs) {
        handler().postDelayed(() -> target.handleMessage(what, obj), delayMs);
    }
}
