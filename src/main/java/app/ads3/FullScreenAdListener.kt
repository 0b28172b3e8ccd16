package app.ads3

import android.util.Log
import app.ads2.AdCache
import app.ads2.AdController
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class FullScreenAdListener(private val owner: InterstitialAd) : TTAdNative.FullScreenVideoAdListener {

    override fun onFullScreenVideoCached() {
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
    }


    /**
     * The ad is stored before the readiness check, so owner keeps it even when the load is
     * reported as an error.
     */
    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        owner.fullScreenVideoAd = ad
        if (ad != null && ad.mediationManager?.isReady!!) {
            // Only a ready ad is cached and reported as loaded.
            AdCache.addToCache(owner)
            AdController.loadListener?.onLoad(owner)
        } else {
            owner.listener?.onLoadError(owner)
            AdController.loadListener?.onLoadError(owner)
        }
    }

    /**
     * This allows at most two retries, so there are three loads in all. retryCount then returns to
     * 0 so a later load starts fresh, and the failure is reported.
     */
    override fun onError(code: Int, message: String?) {
        Log.i("adlog", "广告加载失败，错误码: $code, 重试次数: ${owner.retryCount}/2")
        if (owner.retryCount < 2) {
            Log.i("adlog", "重试加载广告...")
            owner.retryCount++
            owner.loadAd()
        } else {
            Log.i("adlog", "放弃加载，已达到最大重试次数")
            owner.retryCount = 0
            // The last failure is reported like a load that is not ready, with the SDK's message.
            owner.listener?.onLoadError(owner)
            AdController.loadListener?.onError(message ?: "")
        }
    }


}
