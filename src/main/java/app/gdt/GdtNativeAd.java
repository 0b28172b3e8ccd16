package app.gdt;

import com.bytedance.sdk.openadsdk.mediation.bridge.Bridge;

/** A GDT native ad in the mediation layer: shows (1008) and clicks (1009) go to its bridge. */
public final class GdtNativeAd {
    public Bridge bridge;

    public void notifyOnShowAd() {
        if (bridge != null) {
            bridge.call(1008, null, Void.class);
        }
    }

    public void notifyOnClickAd() {
        if (bridge != null) {
            bridge.call(1009, null, Void.class);
        }
    }
}
