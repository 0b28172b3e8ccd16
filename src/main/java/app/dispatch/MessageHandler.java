package app.dispatch;

import org.json.JSONObject;

/** Receiver of the agent's queued message codes. */
public interface MessageHandler {
    void saveEvent(JSONObject json);

    JSONObject buildPayload(long time);

    void handleMessage(int what, Object obj);
}
