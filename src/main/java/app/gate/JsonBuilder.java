package app.gate;

import android.content.Context;

/** Clean-mode reset of the agent's data. */
public final class JsonBuilder {
    /** Drops every waiting event. */
    public static void reset(Context context) {
        EventStore.getInstance(context).clear();
    }
}
