package app.gdt.custom;

import com.bytedance.sdk.openadsdk.mediation.bridge.Bridge;

/** GroMore custom-network loader of a GDT interstitial. */
public final class InterstitialLoader {
    public Bridge bridge;
    public Object interstitialAd;
    public InterstitialWrapper adWrapper;
}
