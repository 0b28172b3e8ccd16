package app.gate;

import android.content.Context;

/** The agent's page tracker slot; persist writes the in-memory event queue to storage. */
public final class PageTracker {
    public static void persist(Context context) {
        EventStore.getInstance(context).persist();
    }
}
