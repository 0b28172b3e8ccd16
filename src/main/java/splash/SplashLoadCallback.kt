/*
 * Receives the SDK's load and render results for one slot and turns the load outcome into the
 * Boolean that loadSlotAd awaits. A successful load stores the ad in mainAd or backupAd by label,
 * destroying the previous ad's mediation manager; a render failure clears that slot.
 */
package splash

import android.util.Log
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import kotlinx.coroutines.CompletableDeferred

class SplashLoadCallback(
    val splashAd: DoubleSplashAd,
    val label: String,
    val codeId: String,
    val result: CompletableDeferred<Boolean>
) : TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadFail(error: CSJAdError) {
       Log.w(
            "DoubleSplashAd",
            "$label 加载失败: ${error.code} - ${error.msg}"
        )
       // complete has no effect once the deferred holds a value, so a repeated callback cannot
       // change the result.
       result.complete(false)

    }

    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
        // A null ad counts as a failed load, so loadSlotAd returns false and neither slot is
        // touched.
        if(ad == null){
            Log.d(
                "DoubleSplashAd",
                "$label 广告加载成功但返回为空: $codeId"
            )
            result.complete(false)
            return
        }
        // A label matching neither branch stores nothing but still completes the result with true.
        if (label == "主广告") {
            splashAd.mainAd?.mediationManager?.destroy()
            splashAd.mainAd = ad
            Log.d("DoubleSplashAd", "主广告实例: ${System.identityHashCode(ad)}")
        } else if (label == "备用广告") {
            splashAd.backupAd?.mediationManager?.destroy()
            splashAd.backupAd = ad
            Log.d("DoubleSplashAd", "备用广告实例: ${System.identityHashCode(ad)}")
        }
        result.complete(true)

    }

    override fun onSplashRenderFail(
        ad: CSJSplashAd,
        error: CSJAdError
    ) {
        Log.w(
            "DoubleSplashAd",
            "$label 渲染失败: ${error.code} - ${error.msg}"
        );

        // Releases the ad and clears the slot. The deferred was already completed at load time.
        ad.mediationManager?.destroy()
        // With mainAd cleared, the mainAd == null check in showBackupAdDelayed no longer holds the
        // backup back.
        if (label == "主广告") {
            splashAd.mainAd = null
        } else if (label == "备用广告") {
            splashAd.backupAd = null
        }
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
        splashAd.callback.onRenderSuccess(ad, codeId)
    }
}
