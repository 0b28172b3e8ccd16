/*
 * Stand-in for the device-identifier (OAID) service, which is not rebuilt. It answers on its own
 * thread, like the service, with an identifier made on this device from its ANDROID_ID (or its
 * build fingerprint when that is unset). When the system property "oaid.fail" is "true" it
 * answers with an error instead, as a device without the service would.
 */
package oaid.provider;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class OaidProvider {
    public interface Listener {
        void onId(String id);

        void onError(String message);
    }

    private OaidProvider() {
    }

    public static void request(Context context, Listener listener) {
        new Thread(() -> {
            if (Boolean.getBoolean("oaid.fail")) {
                listener.onError("identifier service unavailable");
                return;
            }
            String seed = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (seed == null || seed.isEmpty()) {
                seed = Build.FINGERPRINT;
            }
            String id = UUID.nameUUIDFromBytes((seed + context.getPackageName()).getBytes(StandardCharsets.UTF_8)).toString();
            listener.onId(id);
        }, "oaid-provider").start();
    }
}
