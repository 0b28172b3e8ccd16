package app.ads3

import android.util.Log
import app.ads2.AdCache
import app.ads2.AdController
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class RewardAdLoadListener(private val ad:RewardVideoAd) : TTAdNative.RewardVideoAdListener {
    /**
     * The limit is two retries, or three loads in all. After that retryCount goes back to 0 and
     * the failure is reported.
     */
    override fun onError(code: Int, message: String) {
        Log.i("adlog", "拿广广告onError")
        // 检查重试次数并决定是否重试
        if (ad.retryCount < 2) {
            ad.retryCount++
            Log.d("adlog", "重试加载广告，当前重试次数: ${ad.retryCount}")
            // loadAd also adds ad to PendingAds.ads again on every retry.
            ad.loadAd()
        } else {
            Log.d("adlog", "已达到最大重试次数，停止重试")
            ad.retryCount = 0
            // The last failure is reported like a load that is not ready, with the SDK's message.
            ad.listener?.onLoadError(ad)
            AdController.loadListener?.onError(message)
        }
    }

    override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
        // The ad is stored before the readiness check, so it stays set even when the load is
        // reported as an error.
        ad.rewardVideoAd = ttRewardVideoAd
        val isReady = ttRewardVideoAd.mediationManager?.isReady
        if (isReady!!) {
            // 如果广告加载成功，将其添加到缓存中
            AdCache.addToCache(ad)
            AdController.loadListener?.onLoad(ad)
        } else {
            ad.listener?.onLoadError(ad)
            AdController.loadListener?.onLoadError(ad)
        }
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
        // The cached callback replaces the stored ad with the cached instance.
        ad.rewardVideoAd = ttRewardVideoAd
    }

}
