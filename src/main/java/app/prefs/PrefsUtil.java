package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.AppPrefsHolder;

/** The app's preferences file (the one prefs.AppPrefsHolder keeps) for callers that hold a Context. */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    /** The preferences, or null without a context. */
    public static SharedPreferences getPreferences(Context context) {
        return context == null ? null : context.getApplicationContext().getSharedPreferences(AppPrefsHolder.NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences get(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }
}
