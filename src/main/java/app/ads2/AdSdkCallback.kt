/*
 * Connects the TTAdSdk start-up callback to InitListener. On success it starts both the reward and
 * interstitial fills in their own coroutines and reports onSuccess without waiting for them. On
 * failure it only forwards the code and message.
 */
package app.ads2

import android.util.Log
import app.ads.prefetch.AdPrefetcher
import app.ads.prefetch.RewardFillJob
import com.bytedance.sdk.openadsdk.TTAdSdk
import ads.InitListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 广告加载回调
 */
internal class AdSdkCallback(private val listener: InitListener) : TTAdSdk.Callback {
    override fun fail(code: Int, msg: String) {
        Log.i("lorin", "广告sdk加载失败")
        listener.onFailed(code, msg)
    }

    override fun success() {
        Log.i("lorin", "广告sdk加载成功")
        Log.e("lorin_CacheHelper", "缓存为 0 ，首次开始补充")
        GlobalScope.launch { RewardFillJob(0).run() }
        AdPrefetcher.fillCache(0)
        listener.onSuccess()
    }
}
