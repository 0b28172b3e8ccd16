package app.gate;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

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
    /** The id of the session that endSession ended last: its waiting events go out under it. */
    public static String endedSessionId;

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
        String id = prefs == null ? null : prefs.getString("session_id", null);
        if (id == null) {
            return false;
        }
        endedSessionId = id;
        lastEndTime = ts;
        prefs.edit().putLong("a_end_time", ts).remove("session_id").commit();
        return true;
    }

    /** The waiting events of the ended session are sent now, under its id. */
    public static void notifySessionChanged(Context context) {
        EventStore store = EventStore.getInstance(context);
        store.reload();
        store.flush(true, endedSessionId);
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
