/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt: just the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/** A loaded feed (native express) ad: render makes the placeholder view, then reports render success and show. */
public class TTFeedAd {
    private final Context context;
    private final String codeId;
    private final MediationManager mediationManager;
    private MediationExpressRenderListener listener;
    private View adView;

    TTFeedAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
        this.mediationManager = Placeholder.manager(codeId);
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public void render() {
        adView = Placeholder.view(context, codeId);
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        if (listener != null) {
            listener.onRenderSuccess(adView, 0f, 0f, true);
            adView.post(listener::onAdShow);
        }
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        mediationManager.destroy();
        adView = null;
    }
}
