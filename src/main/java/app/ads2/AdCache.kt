/*
 * Holds the ad ids, the activity context and the add path for loaded ads. addToCache bumps the
 * per-type count and appends the view under AdPrefetcher.cacheLock, the monitor that AdController
 * and the sweep also take. It then removes the view from PendingAds outside that lock.
 */
package app.ads2

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.ads.prefetch.AdPrefetcher
import app.ads.prefetch.PendingAds

/**
 *  广告控制器
 *  1. 广告id;
 *  2. 用来存放广告视图;
 */

@SuppressLint("StaticFieldLeak")
object AdCache {
    // 广告id
    var ids = listOf<String>()
    /**
     * Takes the list that ids holds at initialization, so reassigning ids later leaves rewardIds
     * unchanged.
     */
    var rewardIds = ids
    var rewardViews = MutableLiveData<List<AdView>>()
    lateinit var context: Activity

    // context 是否已初始化
    fun isContextInitialized(): Boolean = ::context.isInitialized

    // 添加广告
    public fun addToCache(uadView: AdView) {
        synchronized(AdPrefetcher.cacheLock) {
            AdPrefetcher.cacheLock.counts[uadView.adType] = (AdPrefetcher.cacheLock.counts[uadView.adType] ?: 0) + 1
            AdPrefetcher.cacheLock.cache.add(uadView)
            val stringBuilder = java.lang.StringBuilder()
            AdPrefetcher.cacheLock.cache.forEach {
                stringBuilder.append(it.adType.name + "-" + it.showId + ",")
            }
            stringBuilder.toString()
            for (adView in AdPrefetcher.cacheLock.cache) {
                adView.javaClass
            }
        }
        PendingAds.ads.remove(uadView)
    }
}
