/*
 * Starts the main and backup loads concurrently in the caller's scope, then waits up to 8000 ms
 * for loadBothAds to choose and show an ad; failures end in onError and finish.
 */
package splash

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

internal suspend fun loadAd(splashAd: DoubleSplashAd, scope: CoroutineScope) {

    // 并行加载两个广告
    val mainAdDeferred = scope.async { loadMainAd(splashAd) }
    val backupAdDeferred =
        scope.async { loadBackupAd(splashAd) }
    // withTimeout cancels only the waiting block; the two loads run in scope, so a timeout does
    // not cancel them.
    try {
        // 等待初始加载完成并在 8 秒后强制结束
        withTimeout(8000) { loadBothAds(splashAd, mainAdDeferred, backupAdDeferred) }

    } catch (e: TimeoutCancellationException) {
        Log.w("DoubleSplashAd", "广告加载超时")
        // Any failure or timeout ends in onError followed by finish, once with timeoutFallback.
        if (splashAd.timedOut.compareAndSet(false, true)) {
            splashAd.callback.onError(e.message ?: "广告加载超时")
            splashAd.finish()
        }
    } catch (e: Exception) {
        Log.e("DoubleSplashAd", "广告加载异常: ${e.message}")
        splashAd.callback.onError(e.message ?: "广告加载异常")
        splashAd.finish()
    }
}
