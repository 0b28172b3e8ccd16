/*
 * Wraps one full-screen video ad from TTAdSdk as an AdView. initAndLoad builds the ad native and
 * the vertical, muted slot, resets retryCount and calls loadAd. loadAd reports onTrigger and sends
 * the request with a FullScreenAdListener, which stores the result in fullScreenVideoAd and, on
 * error, raises retryCount and calls loadAd again. The ecpm, requestId, isValid and showSlotId
 * getters all read the stored ad's mediation manager. loadAd needs initAndLoad first: until then
 * adNative is null and the request is skipped.
 */
package app.ads3

import android.app.Activity
import android.util.Log
import app.ads2.AdController
import app.ads2.AdEventListener
import app.ads2.AdType
import app.ads2.AdView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import errors.report

class InterstitialAd(
    val activity: Activity?,
    private var currentPosition: Int,
    override val showId: String
) : AdView {
    override var listener: AdEventListener? = null
    private var adNative: TTAdNative? = null
    private var adSlot: AdSlot? = null
    var fullScreenVideoAd: TTFullScreenVideoAd? = null
    var retryCount = 0

    /**
     * Any throw, such as a null ad or a null ecpm value hitting !!, is reported and gives 0.0; a
     * missing mediation manager or showEcpm also gives 0.0.
     */
    override val ecpm: Double
        get() {
            return try {
                @Suppress("DEPRECATION")
                fullScreenVideoAd!!.mediationManager?.showEcpm?.let { it.ecpm!!.toDouble() } ?: 0.0
            } catch (th: Throwable) {
                th.report()
                0.0
            }
        }
    /**
     * If any link in the chain is null, toString gives the text "null", not an empty string;
     * showSlotId works the same way.
     */
    override val requestId: String
        get() {
            return fullScreenVideoAd?.mediationManager?.showEcpm?.requestId.toString()
        }
    override val adType: AdType
        get() = AdType.interstitial
    override val position: Int?
        get() = currentPosition
    override val isValid: Boolean
        get() = fullScreenVideoAd?.mediationManager?.isReady == true
    override val showSlotId: String
        get() {
            return fullScreenVideoAd?.mediationManager?.showEcpm?.slotId.toString()
        }

    override fun updatePosition(position: Int) {
        currentPosition = position
    }

    fun loadAd() {
        Log.i("adlog", "开始拿插屏广告")
        AdController.loadListener?.onTrigger(this)
        adNative?.loadFullScreenVideoAd(adSlot, FullScreenAdListener(this))
    }

    override fun toString(): String {
        return ""
    }


    fun initAndLoad() {
        Log.i("adlog", "开始加载插屏广告----------${position}")
        // Resetting here gives a fresh load the full two retries that FullScreenAdListener allows.
        retryCount = 0
        adNative = TTAdSdk.getAdManager().createAdNative(activity)
        adSlot = AdSlot.Builder()
            .setCodeId(showId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true) //关闭视频的声音
                    .setVolume(0.7f) //0-1中间的float值
                    .setBidNotify(true) //打开cpm回传
                    .build()
            )
            .build()

        loadAd()
    }


    /**
     * The interaction listener is attached just before showing. If no ad has loaded yet, both
     * calls are skipped and nothing shows.
     */
    override fun show(activity: Activity) {
        Log.i("adlog", "开始加载插屏广告show----------${position}")
        fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(
            FullScreenInteractionListener(
                this
            )
        )
        fullScreenVideoAd?.showFullScreenVideoAd(activity)
    }

}
