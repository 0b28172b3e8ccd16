package app.gdt.custom;

import com.bytedance.sdk.openadsdk.mediation.bridge.Bridge;

/** A loaded interstitial or video ad in the mediation layer; its events go to listener. */
public final class InterstitialWrapper {
    public Object ad;
    public Bridge listener;
}
