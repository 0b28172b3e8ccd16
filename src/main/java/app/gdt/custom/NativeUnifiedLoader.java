package app.gdt.custom;

import com.bytedance.sdk.openadsdk.mediation.bridge.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.comm.util.AdError;

/** GroMore custom-network loader of GDT unified native ads; results go to its bridge. */
public final class NativeUnifiedLoader {
    public Bridge bridge;

    /** Reports a failed load (60001, the error under 50006). */
    public static void reportFailure(NativeUnifiedLoader loader, AdError error) {
        if (loader.bridge != null) {
            loader.bridge.call(60001, MediationValueSetBuilder.create().add(50006, new AdErrorValue(error)).build(), null);
        }
    }
}
