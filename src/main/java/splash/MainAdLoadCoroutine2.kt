package splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadMainAd2(splashLoadCallback: DoubleSplashAd): Boolean {
    // onTrigger runs in the caller's context before loading switches to the main thread.
    splashLoadCallback.callback.onTrigger("YOUR_MAIN_SPLASH_CODE_ID")
    return withContext(Dispatchers.Main) {
        loadMainAd(splashLoadCallback, "主广告", "YOUR_MAIN_SPLASH_CODE_ID")
    }
}
