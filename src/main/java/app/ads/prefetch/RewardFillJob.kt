package app.ads.prefetch

import android.util.Log
import app.ads2.AdCache
import app.ads3.RewardVideoAd

/**
 * 激励视频预取补充任务
 */
internal class RewardFillJob(private val position: Int) {
    suspend fun run() {
        // Ids load one after another; an exception skips only that id.
        for (id in AdCache.rewardIds) {
            Log.e("lorin_CacheHelper", "开始加载激励视频广告，ID: $id")
            try {
                RewardVideoAd(AdCache.context, position, id).loadAd()
                Log.e("lorin_CacheHelper", "激励视频广告加载成功，ID: $id")
            } catch (e: Exception) {
            }
        }
        // Only the first fill stays in the endless prefetchLoop; a later one returns from it at once.
        Log.e("lorin_CacheHelper", "缓存为 0 时补充执行完成")
        // 补充完成后恢复定时任务
        AdPrefetcher.prefetchLoop()
    }
}
