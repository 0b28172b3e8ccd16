package app.stats;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import appcontext.AppContextHolder;
import app.gate.DatabaseHelperProvider;

/** Network state of the event log: availability, type, stored row count and the one-send-at-a-time rule. */
public final class NetworkUtil {
    public static final Object lock = new Object();
    /** True while a send of stored rows runs (UploadUtil.sendStored). */
    public static volatile boolean sending;

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE" and so on, or "unknown" without a connection. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null || !info.isConnected() ? "unknown" : info.getTypeName();
    }

    /** Refreshes the cached network type. */
    public static void update(Context context) {
        AppContextHolder.INSTANCE.setNetworkType(getNetworkType(context));
    }

    /** Rows of the "stf" table waiting to be sent. */
    public static int getCachedCount(Context context) {
        return (int) DatabaseHelperProvider.getInstance(context).storedCount();
    }

    /** A second send is held back while one runs. */
    public static boolean isThrottled(Context context, int mode) {
        return sending;
    }
}
