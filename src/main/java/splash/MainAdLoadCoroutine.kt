package splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadMainAd(splashAd: DoubleSplashAd): Boolean {
    // onTrigger runs in the caller's context before loading switches to the main thread.
    splashAd.callback.onTrigger("YOUR_MAIN_SPLASH_CODE_ID")
    return withContext(Dispatchers.Main) {
        loadSlotAd(splashAd, "主广告", "YOUR_MAIN_SPLASH_CODE_ID")
    }
}
