package splash

/**
 * The main ad is shown only when its load reported success.
 */
internal suspend fun showMainAdDelayed(splashLoadCallback: DoubleSplashAd, success: Boolean) {
    if (success) {
        splashLoadCallback.showSplash(splashLoadCallback.mainAd!!, "YOUR_MAIN_SPLASH_CODE_ID", "主广告")
    }
}
