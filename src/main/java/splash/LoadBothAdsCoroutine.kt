package splash

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.selects.select

internal suspend fun loadBothAds(
    splashAd: DoubleSplashAd,
    mainAd: Deferred<Boolean>,
    backupAd: Deferred<Boolean>
) {
    // 以先完成加载的广告为准
    select<Unit> {
        // The first deferred to complete with an ad is shown. When the first one failed, the
        // other one's result decides.
        mainAd.onAwait { if (it) showMainAdDelayed(splashAd, it) else showBackupAdDelayed(splashAd, backupAd.await()) }
        backupAd.onAwait { if (it) showBackupAdDelayed(splashAd, it) else showMainAdDelayed(splashAd, mainAd.await()) }
    }
}
