/*
 * Gives out a cached ad of the requested type and starts a refill when none is found. loadAd
 * returns a LiveData at once. A coroutine then takes the first matching view out of the shared
 * cache under AdPrefetcher.cacheLock and posts it, or null. On a miss it launches RewardFillJob
 * for reward video or AdPrefetcher.fillCache for interstitial, and other types get no refill.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.ads.prefetch.AdPrefetcher
import app.ads.prefetch.RewardFillJob
import feed.FeedAdListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 广告加载控制器:
 *  1. 根据 传入的 type, 返回缓存目标;  如无目标, 启动定时线程, 并返回空;
 *  2. 将资源返回给外部; 外部调用: loadAd
 */
object AdController {
    var loadListener: AdEventListener? = null
    var retryListener: FeedAdListener? = null

    /**
     * 加载广告
     * @param activity 页面对象
     * @param position 当前位置
     * @param type 广告类型
     */
    fun loadAd(activity: Activity, position: Int, type: AdType): MutableLiveData<AdView?> {
        if (!AdCache.isContextInitialized()) {
            Log.e("KadControler", "KadControler未初始化，请先调用init()方法。")
            // No coroutine starts here, so this LiveData never receives a value.
            return MutableLiveData()
        }
        Log.e("KadControler", "当前的位置是:$position")

        val ad = MutableLiveData<AdView?>()
        Log.e("KadControler", "load 广告 >>>")
        GlobalScope.launch {
            Log.e("KadControler", "load 广告 >>>")
            // 从缓存中取出第一个匹配类型的广告
            val result: AdView? = synchronized(AdPrefetcher.cacheLock) {
                Log.e("KAD_ADS_CACHE", "ad cache 获取广告")
                val loaded = runCatching {
                    val found = AdPrefetcher.cacheLock.cache.firstOrNull { it.adType == type }
                    if (found != null) {
                        val removed = AdPrefetcher.cacheLock.cache.remove(found)
                        AdPrefetcher.cacheLock.onRemoved(found)
                        if (removed) {
                            Log.e("KAD_ADS_CACHE", "ad cache 从缓存中删除成功")
                        } else {
                            Log.e("KAD_ADS_CACHE", "ad cache 从缓存中删除报错")
                        }
                        // Leaves the whole synchronized block with the view, so the null below is
                        // reached only on a miss or an exception.
                        return@synchronized found
                    }
                    Log.e("KAD_ADS_CACHE", "没找找到匹配类型的广告")
                }
                if (loaded.exceptionOrNull() != null) {
                    Log.e("KAD_ADS_CACHE", "ad cache 获取广告出错 1")
                } else {
                    Log.e("KAD_ADS_CACHE", "ad cache 获取广告出错 2")
                }
                null
            }
            result?.updatePosition(position)
            Log.e("KadControler", "load 广告, 结果: $result")
            // postValue is needed because this runs off the main thread, and observers get null on
            // a miss.
            ad.postValue(result)
            if (result == null) {
                Log.e("KadControler", "缓存为空，开始补充广告")
                if (type == AdType.reward_video) {
                    Log.e("lorin_CacheHelper", "缓存为 0 ，首次开始补充")
                    GlobalScope.launch { RewardFillJob(position).run() }
                }
                if (type == AdType.interstitial) {
                    AdPrefetcher.fillCache(position)
                }
            }
        }
        return ad
    }
}
