/*
 * Fires onTrigger for the backup code ID, then returns loadSlotAd's result, run on the main
 * dispatcher.
 */
package splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadBackupAd(splashAd: DoubleSplashAd): Boolean {
    splashAd.callback.onTrigger("YOUR_BACKUP_SPLASH_CODE_ID")
    return withContext(Dispatchers.Main) {
        loadSlotAd(splashAd, "备用广告", "YOUR_BACKUP_SPLASH_CODE_ID")
    }
}
