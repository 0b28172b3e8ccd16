package splash

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * What DoubleSplashAd reports about its splash ads (cold start: SplashFlowCallback, return from
 * the background: AdEventHandler type 8). jumpToMain leaves the splash for the next screen.
 */
interface SplashAdCallback {
    fun onTrigger(str: String)
    fun onRenderSuccess(ad: CSJSplashAd, str: String)
    fun onShow(ad: CSJSplashAd, str: String, ecpm: Int)
    fun onClick(ad: CSJSplashAd, str: String)
    fun onClose(ad: CSJSplashAd, str: String)
    fun onError(str: String)
    fun jumpToMain()
}
