package splash

import B1.D_2
import kotlinx.coroutines.withContext

internal suspend fun loadBackupAd(splashLoadCallback: DoubleSplashAd): Boolean {
    // Same as the main path, with the backup code ID and label.
    splashLoadCallback.callback.onTrigger("YOUR_BACKUP_SPLASH_CODE_ID")
    return withContext(D_2.b) {
        loadMainAd(splashLoadCallback, "备用广告", "YOUR_BACKUP_SPLASH_CODE_ID")
    }
}
