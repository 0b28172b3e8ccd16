package splash

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * What DoubleSplashAd reports about its splash ads (cold start: SplashFlowCallback, return from
 * the background: AdEventHandler type 8). jumpToMain leaves the splash for the next screen.
 */
interface SplashAdCallback {
    fun onTrigger(codeId: String)
    fun onRenderSuccess(ad: CSJSplashAd, codeId: String)
    fun onShow(ad: CSJSplashAd, codeId: String, showType: Int)
    fun onClick(ad: CSJSplashAd, codeId: String)
    fun onClose(ad: CSJSplashAd, codeId: String)
    fun onError(message: String)
    fun jumpToMain()
}
