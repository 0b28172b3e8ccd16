/*
 * Keeps one process-wide handle on the "agent_config" preferences, rebuilt whenever a caller's
 * application context differs from the one held.
 */
package app.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/** The agent's online config values (e.g. "track_list"), kept in the "agent_config" preferences. */
public final class SdkInstance {
    private static SdkInstance instance;
    public final SharedPreferences config;
    private final Context context;

    private SdkInstance(Context context) {
        this.context = context;
        config = context.getSharedPreferences("agent_config", Context.MODE_PRIVATE);
    }

    public static synchronized SdkInstance getInstance(Context context) {
        // Compared by identity with the application context, so any Context of the same app reuses
        // the instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SdkInstance(context.getApplicationContext());
        }
        return instance;
    }
}
