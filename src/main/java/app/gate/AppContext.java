package app.gate;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PrefsUtil;

/** Session bookkeeping of the agent: expiry and the session id of an event. */
public final class AppContext {
    /** A paused session ends after this long in the background. */
    public static final long SESSION_INTERVAL_MS = 30000L;
    private static final AppContext INSTANCE = new AppContext();
    private static Context context;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static Context getApplicationContext(Context ctx) {
        return ctx == null ? null : ctx.getApplicationContext();
    }

    /** Remembers the app context (when given) and names the preference that holds the current session id. */
    public static String sessionKey(Context ctx) {
        refresh(ctx);
        return "session_id";
    }

    public static void refresh(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

    private static SharedPreferences prefs(Context ctx) {
        return PrefsUtil.getPreferences(ctx != null ? ctx : context);
    }

    /**
     * Takes the app context for the session look-ups. The stored session stays, for
     * SessionTracker.endSession to end; the next startSession opens a new one.
     */
    public void resetSession(Context ctx) {
        refresh(ctx);
    }

    /** True when no session is stored, or the stored one was paused more than 30 s ago. */
    public boolean isSessionExpired(Context ctx) {
        SharedPreferences prefs = prefs(ctx);
        if (prefs == null || prefs.getString("session_id", null) == null) {
            return true;
        }
        long end = prefs.getLong("a_end_time", 0L);
        return end > 0 && System.currentTimeMillis() - end > SESSION_INTERVAL_MS;
    }

    public String sessionIdFor(String key) {
        SharedPreferences prefs = prefs(null);
        return prefs == null ? null : prefs.getString(key, null);
    }

    /** The stored session's id when ts falls in it (at or after its start), else null. */
    public String sessionIdAt(long ts) {
        SharedPreferences prefs = prefs(null);
        if (prefs == null || ts < prefs.getLong("a_start_time", Long.MAX_VALUE)) {
            return null;
        }
        return prefs.getString("session_id", null);
    }
}
