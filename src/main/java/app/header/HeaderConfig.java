package app.header;

import android.content.SharedPreferences;

import app.gate.EventStore;
import app.prefs.PrefsUtil;

/** Header switches of the agent, read from the app preferences (off when unset). */
public final class HeaderConfig {
    public static boolean isEnabled(String key) {
        SharedPreferences prefs = PrefsUtil.getPreferences(EventStore.context);
        return prefs != null && prefs.getBoolean(key, false);
    }
}
