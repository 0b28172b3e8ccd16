package app.gate;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

import app.prefs.PrefsUtil;
import app.stats.EventLogUtil;
import app.ui.IdleState;

/**
 * The agent's persistent event queue: events wait in the app preferences ("agent_events") until a
 * flush hands them to EventLogUtil, which sends or stores them.
 */
public final class EventStore {
    public static Context context;
    /** A vendor identity call (class and static method taking uid, provider), set by whoever has one. */
    public static Class identityClass;
    public static Method identityMethod;
    private static EventStore instance;

    public final Object lock = new Object();
    public boolean startHandled;
    public boolean resumeHandled;
    public final StateHolder stateHolder = new StateHolder();
    private boolean enabled;
    private JSONArray events = new JSONArray();

    public static synchronized EventStore getInstance(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext();
        }
        if (instance == null) {
            instance = new EventStore();
            instance.reload();
        }
        return instance;
    }

    public static void saveEvent(JSONObject json) {
        getInstance(context).addEvent(json);
    }

    public void refresh(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void addEvent(Object event) {
        events.put(event);
        persist();
    }

    /** Reads the waiting events back from the preferences. */
    public synchronized void reload() {
        SharedPreferences prefs = PrefsUtil.getPreferences(context);
        if (prefs == null) {
            return;
        }
        try {
            events = new JSONArray(prefs.getString("agent_events", "[]"));
        } catch (JSONException e) {
            events = new JSONArray();
        }
    }

    synchronized void persist() {
        SharedPreferences prefs = PrefsUtil.getPreferences(context);
        if (prefs != null) {
            prefs.edit().putString("agent_events", events.toString()).commit();
        }
    }

    synchronized void clear() {
        events = new JSONArray();
        persist();
    }

    /** The waiting events as a log body: {"analytics": {"ekv": [...]}, "ts": time}. */
    public synchronized JSONObject buildPayload(long time) {
        try {
            return payload(new JSONArray(events.toString()), time);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Events as a log body: {"analytics": {"ekv": events}, "ts": time}. */
    public static JSONObject payload(JSONArray events, long time) {
        JSONObject body = new JSONObject();
        try {
            body.put("analytics", new JSONObject().put("ekv", events));
            body.put("ts", time);
        } catch (JSONException ignored) {
        }
        return body;
    }

    /** Hands a log body to EventLogUtil.unifyLogs, headed by the package and the given session id. */
    public static JSONObject send(Context context, String sessionId, JSONObject body) {
        JSONObject header = new JSONObject();
        try {
            header.put("package", context.getPackageName());
            header.put("session_id", sessionId);
        } catch (JSONException ignored) {
        }
        return EventLogUtil.unifyLogs(context, header, body);
    }

    /**
     * Hands the waiting events to EventLogUtil.unifyLogs and drops them once it took them (no
     * "exception" in its reply). Runs only while enabled, unless forced.
     */
    public synchronized void flush(boolean force) {
        flush(force, SessionTracker.sessionId);
    }

    /** As flush(force), the events sent under the given session id. */
    public synchronized void flush(boolean force, String sessionId) {
        if ((!enabled && !force) || events.length() == 0 || context == null) {
            return;
        }
        JSONObject reply = send(context, sessionId, buildPayload(System.currentTimeMillis()));
        if (!reply.has("exception")) {
            clear();
        }
    }

    /** IdleState while nothing waits, else the waiting events. */
    public final class StateHolder {
        public Object getState() {
            synchronized (EventStore.this) {
                return events.length() == 0 ? IdleState.INSTANCE : events;
            }
        }
    }
}
