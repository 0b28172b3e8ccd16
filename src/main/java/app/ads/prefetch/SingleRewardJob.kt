/*
 * Loads one more reward video ad for the given placement id and position, using the activity
 * context held by AdCache.
 */
package app.ads.prefetch

import android.util.Log
import app.ads2.AdCache
import app.ads3.RewardVideoAd

internal class SingleRewardJob(private val placementId: String, private val position: Int) {
    suspend fun run() {
        // Failures are discarded.
        runCatching {
            Log.e("lorin_CacheHelper", "补充单条视频 ad")
            RewardVideoAd(AdCache.context, position, placementId).loadAd()
        }
    }
}
