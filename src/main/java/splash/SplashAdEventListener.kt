/*
 * Relays a shown splash ad's show, click and close events to splashAd.callback with codeId. A
 * click sets both click flags; a close destroys the ad's mediation manager and posts finish after
 * 300 ms.
 */
package splash

import android.util.Log
import com.bytedance.sdk.openadsdk.CSJSplashAd

class SplashAdEventListener(
    val splashAd: DoubleSplashAd,
    val label: String,
    val codeId: String
) : CSJSplashAd.SplashAdListener {

    override fun onSplashAdClose(
        ad: CSJSplashAd,
        closeType: Int
    ) {
        Log.d(
            "DoubleSplashAd",
            "${splashAd.name} 关闭，尝试播放下一个广告"
        );

        // onClose runs before the mediation manager is destroyed, so the callback gets the ad
        // first.
        splashAd.callback.onClose(ad, codeId)
        ad.mediationManager?.destroy()
        splashAd.handler.value.postDelayed(
            { splashAd.finish() },
            300L
        )
    }

    override fun onSplashAdClick(ad: CSJSplashAd) {
        Log.d("DoubleSplashAd", "$label 被点击");
        splashAd.clickFlag.set(true)
        splashAd.clicked = true
        splashAd.callback.onClick(ad, codeId)
    }

    override fun onSplashAdShow(ad: CSJSplashAd) {
        Log.d("DoubleSplashAd", "$label 开始展示");
        splashAd.callback.onShow(ad, codeId, splashAd.showType)
    }
}
