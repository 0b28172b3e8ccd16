/*
 * Forwards each show, click, close and skip callback of the interstitial to two receivers in turn:
 * first the listener the ad was given before show, then the shared AdController.loadListener.
 * Either may be null and is then skipped.
 */
package app.ads3

import app.ads2.AdController
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/** Hands the shown interstitial's events to its screen and to the log listener. */
class FullScreenInteractionListener(private val owner: InterstitialAd) :
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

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

    override fun onSkippedVideo() {
        owner.listener?.onSkipped()
        AdController.loadListener?.onSkipped()
    }

    /**
     * Completion passes no event on.
     */
    override fun onVideoComplete() {}
}
