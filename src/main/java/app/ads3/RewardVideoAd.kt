/*
 * Wraps one reward video ad from TTAdSdk as an AdView. Unlike InterstitialAd, the ad native and
 * the slot, with its per-network extra data, are built at construction, so loadAd works at once.
 * loadAd reports onTrigger and sends the request with a RewardAdLoadListener. That listener stores
 * the result in rewardVideoAd and calls loadAd again on error. Each call, retries included, also
 * adds this object to PendingAds.ads.
 */
package app.ads3

import android.app.Activity
import android.util.Log
import app.ads.prefetch.PendingAds
import app.ads2.AdController
import app.ads2.AdEventListener
import app.ads2.AdType
import app.ads2.AdView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import errors.report

class RewardVideoAd(
    val activity: Activity?,
    private var currentPosition: Int,
    override val showId: String
) : AdView{
    var rewardVideoAd: TTRewardVideoAd? = null
    override var listener: AdEventListener? = null
    private val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    private val adSlot: AdSlot = AdSlot.Builder()
        //广告位id
        .setCodeId(showId)
        .setOrientation(TTAdConstant.VERTICAL)
        .setMediationAdSlot(
            MediationAdSlot.Builder()
                .setExtraObject("pangle", "pangleRewardCustomData")
                .setExtraObject("gdt", "gdtRewardCustomData")
                .setExtraObject("baidu", "baiduRewardCustomData")
                .build()
        )
        .build()
    /**
     * RewardAdLoadListener raises this on each error and sets it back to 0 once it has reached 2.
     * Nothing in this class resets it before a new load.
     */
    var retryCount = 0 // 重试计数器

    /**
     * A null ad or a null ecpm value throws at !!; the throw is reported and 0.0 is returned.
     */
    override val ecpm: Double
        get() {
            return try {
                rewardVideoAd!!.mediationManager?.showEcpm?.let { it.ecpm!!.toDouble() } ?: 0.0
            } catch (th: Throwable) {
                th.report()
                0.0
            }
        }
    override val requestId: String
        get() {
            return rewardVideoAd?.mediationManager?.showEcpm?.requestId.toString()
        }
    override val adType: AdType
        get() = AdType.reward_video
    override val position: Int?
        get() = currentPosition
    override val isValid: Boolean
        get() = rewardVideoAd?.mediationManager?.isReady == true
    override val showSlotId: String
        get() {
            return rewardVideoAd?.mediationManager?.showEcpm?.slotId.toString()
        }

    override fun updatePosition(position: Int) {
        currentPosition = position
    }

    fun loadAd() {
        // 获取广告实例并加载广告
        Log.i("adlog","开始拿广告")
        AdController.loadListener?.onTrigger(this)
        adNative.loadRewardVideoAd(adSlot, RewardAdLoadListener(this))
        PendingAds.ads.add(this)
    }

    /**
     * If rewardVideoAd is still null, both calls are skipped and nothing is shown.
     */
    override fun show(activity: Activity) {
        rewardVideoAd?.setRewardAdInteractionListener(RewardInteractionListener(this))
        rewardVideoAd?.showRewardVideoAd(activity)
    }

    override fun toString(): String {
        return ""
    }



}
