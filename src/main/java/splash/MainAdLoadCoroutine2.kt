package splash

import B1.D_2
import kotlinx.coroutines.withContext

internal suspend fun loadMainAd2(splashLoadCallback: DoubleSplashAd): Boolean {
    // onTrigger runs in the caller's context before loading switches to D_2.b.
    splashLoadCallback.callback.onTrigger("YOUR_MAIN_SPLASH_CODE_ID")
    return withContext(D_2.b) {
        loadMainAd(splashLoadCallback, "主广告", "YOUR_MAIN_SPLASH_CODE_ID")
    }
}
