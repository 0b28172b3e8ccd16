/*
 * Public fields carry the agent's parts, and a JSON object holds the super properties.
 * addProperties merges new keys into that object under the instance lock. After releasing the
 * lock, it queues message 8197 on the agent's worker thread through MessageQueue.
 */
package app.debug;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.dispatch.MessageQueue;
import app.gate.EventRecorder;
import app.gate.PageTracker;
import app.gate.SessionTracker;

/** The analytics agent built by SdkBootstrap: its parts, super properties ("sp_uapp") and extra data. */
public final class HistoryCallback {
    public static Context context;

    public PageTracker pageTracker;
    public EventRecorder recorder;
    public SessionTracker sessionTracker;
    public Object listener;
    public boolean initialized;
    public JSONObject properties;
    public Object extraData;
    public Object options;
    public boolean started;
    public Object config;
    public Object pendingData;
    public Object lastData;

    /** Merges the given JSON object into the super properties and queues their save (8197). */
    public void addProperties(Object obj) {
        // Anything that is not a JSONObject, null included, is ignored and queues no save.
        if (!(obj instanceof JSONObject)) {
            return;
        }
        synchronized (this) {
            if (properties == null) {
                properties = new JSONObject();
            }
            JSONObject added = (JSONObject) obj;
            for (Iterator<String> keys = added.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    // A key already present is overwritten, so {"a":1} merged with {"a":2} leaves
                    // 2. A failing put skips just that key.
                    properties.put(key, added.get(key));
                } catch (JSONException ignored) {
                }
            }
        }
        MessageQueue.send(context, 8197, SharedInstance.instance, null);
    }

    public synchronized void setExtraData(Object obj) {
        extraData = obj;
    }
}
