/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt: just the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/** A loaded splash ad: showSplashView plays the placeholder in the container, reporting show, then close (a tap skips). */
public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final String codeId;
    private final MediationManager mediationManager;
    private SplashAdListener listener;

    CSJSplashAd(String codeId) {
        this.codeId = codeId;
        this.mediationManager = Placeholder.manager(codeId);
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        Placeholder.play(container, codeId, () -> {
            if (listener != null) listener.onSplashAdShow(this);
        }, () -> {
            if (listener != null) listener.onSplashAdClose(this, 1);
        });
    }
}
