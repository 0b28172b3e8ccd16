/*
 * Waits 8000 ms, then reports a timeout and finishes unless timedOut was already set.
 */
package splash

import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun timeoutFallback(splashAd: DoubleSplashAd) {
    delay(8000)
    if (splashAd.timedOut.compareAndSet(false, true)) {
        Log.w("DoubleSplashAd", "总超时，强制跳转")
        splashAd.callback.onError("广告加载超时")
        splashAd.finish()
    }
}
