package splash

internal suspend fun showBackupAdDelayed(splashLoadCallback: DoubleSplashAd, success: Boolean) {
    // The backup is shown only if it loaded and no main ad is stored.
    if (success && splashLoadCallback.mainAd == null) {
        splashLoadCallback.showSplash(splashLoadCallback.backupAd!!, "YOUR_BACKUP_SPLASH_CODE_ID", "备用广告")
    }
}
