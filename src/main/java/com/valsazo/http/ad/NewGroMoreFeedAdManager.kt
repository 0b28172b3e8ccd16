/*
 * Loads a single feed ad for one unit through the ad SDK, renders it as an express view and places
 * it in an optional container. loadAd builds the slot and reports a trigger. On success, the first
 * returned ad is stored and showAd is called, which attaches the render listener and renders only
 * express ads. Render success swaps the container's content for the ad view. Shows, clicks and
 * render failures are reported to AdController.retryListener with the unit id. setFeedAdWidth must
 * be called before loadAd to take effect, and destroy releases the stored ad.
 */
package com.valsazo.http.ad

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import app.ads2.AdController

class NewGroMoreFeedAdManager(private val activity: Activity, private val adUnitId: String, private val adContainer: FrameLayout?, private val position: Int) {

    /**
     * Set only by a successful load and cleared by destroy; the render callbacks act on whatever
     * ad is stored at that moment.
     */
    private var ttFeedAd: TTFeedAd? = null
    /**
     * Zero means unset, and loadAd then uses default sizes.
     */
    private var width = 0
    private var height = 0

    companion object {
        private const val TAG = "qin"
    }

    private val feedAdListener = object : TTAdNative.FeedAdListener {
        // Load errors are only logged, unlike render failures, which are also reported to
        // retryListener.
        override fun onError(code: Int, message: String?) {
            Log.e(TAG, "广告加载失败: $code, $message")
        }

        override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
            if (ads.isNullOrEmpty()) {
                Log.e(TAG, "广告加载成功但返回空列表")
                return
            }
            // Only the first ad is kept, even if the list holds more.
            ttFeedAd = ads[0]
            AdController.retryListener?.onLoad(adUnitId)
            showAd()
        }
    }

    private val expressRenderListener = object : MediationExpressRenderListener {
        override fun onAdClick() {
            ttFeedAd?.let {
                AdController.retryListener?.onAdClick(it, adUnitId)
            }
        }

        override fun onAdShow() {
            if (ttFeedAd != null) {
                ttFeedAd?.let {
                    AdController.retryListener?.onAdShow(it, adUnitId, position)
                }
            } else {
                Log.e(TAG, "ttFeedAd是空的")
            }
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            Log.e(TAG, "广告渲染失败: $code, $msg")
            AdController.retryListener?.onError(msg ?: "广告渲染失败", adUnitId)
        }

        // The size arguments are ignored and the view comes from the stored ad; with a null
        // container nothing is added.
        override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
            ttFeedAd?.adView?.also {
                adContainer?.apply {
                    // Clearing first keeps at most one ad view in the container across repeated
                    // renders.
                    removeAllViews()
                    addView(it)
                }
            }
        }
    }

    fun destroy() {
        ttFeedAd?.destroy()
        ttFeedAd = null
    }

    fun loadAd() {
        // Unset sizes fall back to the screen width in dp and a height of 340; for example, after
        // setFeedAdWidth(360, 0) the slot asks for 360 by 340.
        val adSlot = AdSlot.Builder().setCodeId(adUnitId).setExpressViewAcceptedSize(
            if (width == 0) activity.resources.configuration.screenWidthDp.toFloat() else width.toFloat(),
            if (height == 0) 340f else height.toFloat()
        ).setAdCount(1).build()
        // A new native loader is created on each call, and the trigger is reported just before the
        // request.
        TTAdSdk.getAdManager().createAdNative(activity).apply {
            AdController.retryListener?.onTrigger(adUnitId)
            loadFeedAd(adSlot, feedAdListener)
        }
    }

    fun setFeedAdWidth(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun showAd() {
        // Returns early with a log when no ad is stored yet.
        if (ttFeedAd == null) {
            Log.e(TAG, "请先加载广告或等待广告加载完毕")
            return
        }
        // Non-express ads and a missing mediation manager are only logged, so nothing is rendered
        // or reported for them.
        ttFeedAd?.mediationManager?.let { mediationManager ->
            if (mediationManager.isExpress) {
                ttFeedAd?.setExpressRenderListener(expressRenderListener)
                ttFeedAd?.render()
            } else {
                Log.e(TAG, "广告未准备好或不是模板广告")
            }
        } ?: Log.e(TAG, "mediationManager为空")
    }
}
