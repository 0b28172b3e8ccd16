/*
 * Forwards the rewarded video's show, click, close, reward and skip callbacks first to the ad's
 * own listener, then to AdController.loadListener, skipping whichever is null.
 */
package app.ads3

import app.ads2.AdController
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/** Hands the shown rewarded video's events, the reward included, to its screen and the log listener. */
class RewardInteractionListener(private val owner: RewardVideoAd) : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
        owner.listener?.onAdShow(owner)
        AdController.loadListener?.onAdShow(owner)
    }

    override fun onAdVideoBarClick() {
        owner.listener?.onAdClick(owner)
        AdController.loadListener?.onAdClick(owner)
    }

    override fun onAdClose() {
        owner.listener?.onAdClose(owner)
        AdController.loadListener?.onAdClose(owner)
    }

    override fun onRewardArrived(isRewardValid: Boolean) {
        // Only a valid reward reaches onSuccess; an invalid one is dropped, so neither receiver
        // hears of it.
        if (isRewardValid) {
            owner.listener?.onSuccess(owner)
            AdController.loadListener?.onSuccess(owner)
        }
    }

    override fun onSkippedVideo() {
        owner.listener?.onSkipped()
        AdController.loadListener?.onSkipped()
    }

    override fun onVideoComplete() {}
}
