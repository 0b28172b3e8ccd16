/*
 * Loads one more interstitial ad for the given placement id and position, using the activity
 * context held by AdCache.
 */
package app.ads.prefetch

import android.util.Log
import app.ads2.AdCache
import app.ads3.InterstitialAd

internal class SingleInterstitialJob(private val placementId: String, private val position: Int) {
    suspend fun run() {
        // Any failure is swallowed by runCatching.
        runCatching {
            Log.e("lorin_CacheHelper", "补充单条插屏 ad")
            InterstitialAd(AdCache.context, position, placementId).initAndLoad()
        }
    }
}
