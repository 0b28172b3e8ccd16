package app.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.gate.SessionTracker;
import app.prefs.PrefsUtil;

/** Settings of the analytics agent and the event log: consent, app version, process. */
public final class ConfigUtil {
    /** Logging is allowed once the user agreed to the privacy terms ("is_agreement"). */
    public static boolean isAllowed(Context context) {
        SharedPreferences prefs = PrefsUtil.getPreferences(context);
        return prefs != null && prefs.getBoolean("is_agreement", false);
    }

    /** The extra parameter of a config upload: the app's package. */
    public static String getExtraParam(Context context) {
        return context.getPackageName();
    }

    /** True while a session runs. */
    public static boolean isActive(Context context) {
        return !TextUtils.isEmpty(SessionTracker.sessionId);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return String.valueOf(info == null ? 0 : info.versionCode);
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        String process = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : context.getPackageName();
        return process == null || process.equals(context.getPackageName());
    }
}
