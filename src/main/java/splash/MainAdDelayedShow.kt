/*
 * Shows the stored mainAd whenever the load reported success.
 */
package splash

internal suspend fun showMainAdDelayed(splashAd: DoubleSplashAd, success: Boolean) {
    if (success) {
        splashAd.showSplash(splashAd.mainAd!!, "YOUR_MAIN_SPLASH_CODE_ID", "主广告")
    }
}
