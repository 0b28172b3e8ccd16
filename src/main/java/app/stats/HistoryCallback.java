package app.stats;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.device.DeviceInfo;

/**
 * The event log's worker thread. A posted message runs its callback (a Runnable); message 770,
 * the delayed retry, ends the wait and sends the stored rows again.
 */
public final class HistoryCallback {
    public static Handler handler;
    private static Context context;

    private static synchronized void start(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
        if (handler == null) {
            HandlerThread thread = new HandlerThread("event-log");
            thread.start();
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.obj instanceof Runnable) {
                        ((Runnable) msg.obj).run();
                    } else if (msg.what == 770 && context != null) {
                        synchronized (NetworkState.lock) {
                            NetworkState.delayPending = false;
                        }
                        ((Runnable) DeviceInfo.getInstance(context).callback).run();
                    }
                }
            };
        }
    }

    public static boolean hasPending(int what) {
        return handler != null && handler.hasMessages(what);
    }

    /** Runs callback (a Runnable) on the worker thread as message what; obj is not used by the event log. */
    public static void post(Context ctx, int what, Object callback, Object obj) {
        start(ctx);
        handler.sendMessage(handler.obtainMessage(what, callback != null ? callback : obj));
    }
}
