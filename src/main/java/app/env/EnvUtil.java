package app.env;

import android.content.Context;

import app.stats.NetworkUtil;

/** Upload gate of the event log: with no network, logs are only stored. */
public final class EnvUtil {
    public static boolean isUploadBlocked(Context context) {
        return !NetworkUtil.isNetworkAvailable(context);
    }
}
