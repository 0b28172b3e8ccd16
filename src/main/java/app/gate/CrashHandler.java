/*
 * addEvent writes the whole queue to the preferences synchronously, so the error event is stored
 * before the previous handler runs.
 */
package app.gate;

import android.util.Log;

import org.json.JSONObject;

import app.debug.HistoryCallback;

/** Records an uncaught exception as an "$error" event, then hands it to the previous handler. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler previousHandler;
    public HistoryCallback callback;

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // A failure while recording is swallowed, so the previous handler still gets the original
        // exception.
        try {
            EventStore.getInstance(HistoryCallback.context).addEvent(new JSONObject()
                    .put("id", "$error")
                    .put("ts", System.currentTimeMillis())
                    .put("error", Log.getStackTraceString(error)));
        } catch (Throwable ignored) {
        }
        // With no previous handler, the exception ends here after being recorded.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, error);
        }
    }
}
