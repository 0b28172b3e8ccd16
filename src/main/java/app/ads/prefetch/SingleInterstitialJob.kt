package app.ads.prefetch

import android.util.Log
import app.ads2.AdCache
import app.ads3.InterstitialAd

internal class SingleInterstitialJob(private val adType: String, private val position: Int) {
    suspend fun run() {
        // Any failure is swallowed by runCatching; adType is passed as the ad id.
        runCatching {
            Log.e("lorin_CacheHelper", "补充单条插屏 ad")
            InterstitialAd(AdCache.context, position, adType).initAndLoad()
        }
    }
}
