/*
 * Records an app launch in the event store, tagged with whichever session SessionTracker holds at
 * that moment.
 */
package app.gate;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Queues a launch event ("$launch") with the current session id. */
public final class StartupReporter {
    public static void report(Context context) {
        try {
            // The "__i" field is "-1" before any session has started; a JSONException drops the
            // launch event silently.
            EventStore.getInstance(context).addEvent(new JSONObject()
                    .put("id", "$launch")
                    .put("ts", System.currentTimeMillis())
                    .put("__i", SessionTracker.sessionId == null ? "-1" : SessionTracker.sessionId));
        } catch (JSONException ignored) {
        }
    }
}
