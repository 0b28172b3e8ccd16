package app.gdt.custom;

import com.bytedance.sdk.openadsdk.mediation.bridge.Bridge;

/** GroMore custom-network loader of a GDT video ad. */
public final class VideoAdLoader {
    public Bridge bridge;
    public InterstitialWrapper adWrapper;

    public void ensureWrapper() {
        if (adWrapper == null) {
            adWrapper = new InterstitialWrapper();
        }
    }
}
