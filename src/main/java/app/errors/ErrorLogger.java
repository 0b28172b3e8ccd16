package app.errors;

import android.content.Context;
import android.util.Log;

/** Logs the event log's internal errors. */
public final class ErrorLogger {
    public static void log(Context context, Throwable error) {
        Log.e("EventLog", "internal error", error);
    }
}
