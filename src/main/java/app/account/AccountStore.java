/*
 * Holds the application context statically so the "agent_account" prefs can be read without a
 * context, and writes or clears any named prefs file through the caller's context. getPrefs gives
 * null until getInstance has run once with a non-null context.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;

/** The agent's account prefs ("agent_account") and named prefs files. */
public final class AccountStore {
    private static AccountStore instance;
    private static Context context;

    public static synchronized AccountStore getInstance(Context ctx) {
        if (ctx != null) {
            // A null context keeps the one stored earlier; a later non-null one replaces it.
            context = ctx.getApplicationContext();
        }
        if (instance == null) {
            instance = new AccountStore();
        }
        return instance;
    }

    /** The account prefs, or null before a context was given. */
    public static SharedPreferences getPrefs() {
        return context == null ? null : context.getSharedPreferences("agent_account", Context.MODE_PRIVATE);
    }

    public static void putValue(Context ctx, String prefsName, String key, String value) {
        if (ctx != null) {
            ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
        }
    }

    public static void clear(Context ctx, String prefsName) {
        if (ctx != null) {
            ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().commit();
        }
    }
}
