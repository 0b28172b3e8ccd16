package app.gate;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.debug.SharedInstance;
import app.dispatch.MessageQueue;
import app.prefs.PrefsUtil;

/**
 * The agent's session state. The current id, start and end times live in the app preferences
 * ("session_id", "a_start_time", "a_end_time"); an end time of 0 means the session is running.
 */
public final class SessionTracker {
    public static Context appContext;
    public static boolean firstForeground = true;
    public static boolean newSession;
    public static String sessionId;
    public static long lastEndTime;

    private static SharedPreferences prefs(Context context) {
        return PrefsUtil.getPreferences(context != null ? context : appContext);
    }

    /** A new random session id, stored as "session_id". */
    public static String createSessionId(Context context) {
        String id = UUID.randomUUID().toString();
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            prefs.edit().putString("session_id", id).commit();
        }
        return id;
    }

    /** Starts a session at ts with a new id. changed: true when an account or version change starts it. */
    public static void startSession(Context context, long ts, boolean changed) {
        sessionId = createSessionId(context);
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            prefs.edit().putLong("a_start_time", ts).putLong("a_end_time", 0L).commit();
        }
    }

    /** Ends the stored session at ts; false when none was stored. */
    public static boolean endSession(Context context, long ts, boolean changed) {
        SharedPreferences prefs = prefs(context);
        if (prefs == null || prefs.getString("session_id", null) == null) {
            return false;
        }
        lastEndTime = ts;
        prefs.edit().putLong("a_end_time", ts).remove("session_id").commit();
        return true;
    }

    /** The events of the ended session are sent: a forced flush is queued. */
    public static void notifySessionChanged(Context context) {
        MessageQueue.send(context, 4354, SharedInstance.instance, null);
    }

    /** Pause at the time obj holds (a Long; now when absent): the end time is stored. */
    public static void onPause(Context context, Object obj) {
        long ts = obj instanceof Long ? (Long) obj : System.currentTimeMillis();
        lastEndTime = ts;
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            prefs.edit().putLong("a_end_time", ts).commit();
        }
    }
}
