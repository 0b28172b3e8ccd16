package app.ads.prefetch

import android.util.Log
import app.ads2.AdCache
import app.ads3.InterstitialAd
import app.gate.DialogCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告预取调度
 * - 每 3 分钟清理无效缓存
 */
object AdPrefetcher {

    /**
     * Cleanup period: 1000 * 60 * 3 = 180000 ms.
     */
    const val TIMEOUT_MS = 1000 * 60 * 3 // 3 minutes
    val cacheLock = DialogCallback()

    private val looping = AtomicBoolean(false)

    /** One sweep loop serves the whole cache; a fill that finds it running returns at once. */
    suspend fun prefetchLoop() {
        if (!looping.compareAndSet(false, true)) return
        // 每 X 分钟执行一次缓存清理
        delay(70 * 1000)
        var cleanUpStartTime = System.currentTimeMillis()
        delay(3000)
        while (true) {
            // Polled every 3 s, so a sweep fires up to about 3 s after the period has passed.
            if (System.currentTimeMillis() - cleanUpStartTime >= TIMEOUT_MS) {
                synchronized(cacheLock) {
                    // Collected into a separate list first, so removing does not change the list
                    // being iterated.
                    val expiredViews = cacheLock.cache.filter { !it.isValid }
                    expiredViews.forEach {
                        cacheLock.cache.remove(it)
                        cacheLock.onRemoved(it)
                    }
                }
                cleanUpStartTime = System.currentTimeMillis()
            }
            delay(3000)
        }
    }

    /**
     * 缓存为 0 时, 立即触发一次补充; 补充完成后恢复定时轮询
     */
    fun fillCache(position: Int) {
        Log.e("lorin_CacheHelper", "缓存为 0 ，首次开始补充$position")

        GlobalScope.launch {
            // A failing id is skipped so the remaining ids still load.
            for (id in AdCache.ids) {
                try {
                    InterstitialAd(AdCache.context, position, id).initAndLoad()
                } catch (e: Exception) {
                }
            }
            // After all ids, the first fill stays in prefetchLoop; a later one returns from it at once.
            Log.e("lorin_CacheHelper", "缓存为 0 时补充执行完成")
            // 补充完成后恢复定时轮询
            prefetchLoop()
        }
    }

    suspend fun fillAll() = RewardFillJob(0).run()

    /** Loads one more ad for the id just shown. */
    suspend fun refillReward(placementId: String, position: Int?) = SingleRewardJob(placementId, position ?: 0).run()

    suspend fun refillInterstitial(placementId: String, position: Int?) =
        SingleInterstitialJob(placementId, position ?: 0).run()
}
