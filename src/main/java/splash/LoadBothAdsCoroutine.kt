package splash

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.selects.select

internal suspend fun loadBothAds(
    splashLoadCallback: DoubleSplashAd,
    mainAd: Deferred<Boolean>,
    backupAd: Deferred<Boolean>
) {
    // 以先完成加载的广告为准
    select<Unit> {
        // Only the first deferred to complete is handled. A false first result shows nothing.
        mainAd.onAwait { showMainAdDelayed(splashLoadCallback, it) }
        backupAd.onAwait { showBackupAdDelayed(splashLoadCallback, it) }
    }
}
