/*
 * Keeps one instance per application context, rebuilding it when the passed context's application
 * context differs from the stored one. Its callback, run as a Runnable, calls
 * UploadUtil.sendStored with that context.
 */
package app.device;

import android.content.Context;

import app.upload.UploadUtil;

/** Holds the event log's "send stored rows" callback (message 32785). */
public final class DeviceInfo {
    private static DeviceInfo instance;
    public final Object callback;
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
        callback = (Runnable) () -> UploadUtil.sendStored(context);
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DeviceInfo(context.getApplicationContext());
        }
        return instance;
    }
}
