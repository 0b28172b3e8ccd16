/*
 * Shows backupAd only when loading succeeded and mainAd is still null.
 */
package splash

internal suspend fun showBackupAdDelayed(splashAd: DoubleSplashAd, success: Boolean) {
    if (success && splashAd.mainAd == null) {
        splashAd.showSplash(splashAd.backupAd!!, "YOUR_BACKUP_SPLASH_CODE_ID", "备用广告")
    }
}
