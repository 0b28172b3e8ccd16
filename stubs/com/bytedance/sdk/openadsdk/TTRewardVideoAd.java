/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt: just the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/** A loaded rewarded video: show plays the placeholder, reporting show, then the reward and close. */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid);
    }

    private final String codeId;
    private final MediationManager mediationManager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
        this.mediationManager = Placeholder.manager(codeId);
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Placeholder.play(activity, codeId, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            mediationManager.destroy();
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardArrived(true);
                listener.onAdClose();
            }
        });
    }
}
