package app.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.account.AccountStore;

/** The signed-in account ([provider, uid]) and its profile values, kept with the account prefs. */
public final class UserProfile {
    public static final String[] account = new String[2];

    /** The account in memory, else the stored one ("au_p", "au_u"); null when there is none. */
    public static String[] getAccount(Context context) {
        if (!TextUtils.isEmpty(account[0]) && !TextUtils.isEmpty(account[1])) {
            return new String[]{account[0], account[1]};
        }
        if (context == null) {
            return null;
        }
        AccountStore.getInstance(context);
        SharedPreferences prefs = AccountStore.getPrefs();
        String provider = prefs.getString("au_p", null);
        String uid = prefs.getString("au_u", null);
        return provider == null || uid == null ? null : new String[]{provider, uid};
    }

    public static void setMobile(String mobile) {
        setProperty("_$!mobile", mobile);
    }

    public static void setEmail(String email) {
        setProperty("_$!email", email);
    }

    public static void setProperty(String key, Object value) {
        SharedPreferences prefs = AccountStore.getPrefs();
        if (prefs != null) {
            prefs.edit().putString("up_" + key, String.valueOf(value)).commit();
        }
    }
}
