package app.stats;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import app.device.DeviceInfo;

/**
 * Connectivity watch of the event log: when a network comes up, stored rows are sent. After a
 * failed send a retry waits delayMillis (delayPending), see UploadUtil.sendStored.
 */
public final class NetworkState {
    public static ConnectivityManager connectivityManager;
    public static final Object lock = new Object();
    public static boolean delayPending;
    public static int delayMillis = 30000;
    private static Context context;

    public static void register(Context ctx) {
        context = ctx.getApplicationContext();
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                flush();
            }
        });
    }

    /** Queues the send of the stored rows (message 32785) unless one is queued. */
    public static void flush() {
        if (context != null && !HistoryCallback.hasPending(32785)) {
            HistoryCallback.post(context, 32785, DeviceInfo.getInstance(context).callback, null);
        }
    }
}
