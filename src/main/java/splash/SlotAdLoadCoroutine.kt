/*
 * Loads one splash ad for a code ID and suspends until SplashLoadCallback reports whether an ad
 * arrived. The request is sized to the activity's display, and a CompletableDeferred handed to the
 * callback carries the answer back; a missing, finishing or destroyed activity, or any caught
 * Exception, yields false.
 */
package splash

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import kotlinx.coroutines.CompletableDeferred

internal suspend fun loadSlotAd(
    splashAd: DoubleSplashAd,
    label: String,
    codeId: String
): Boolean {
    return try {
        Log.d("DoubleSplashAd", "$label 开始加载广告: $codeId")

        val activity = splashAd.activityRef.get() ?: return false
        if (activity.isFinishing || activity.isDestroyed) {
            return false
        }

        val displayMetrics = DisplayMetrics()
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
            .build()

        val loadResult = CompletableDeferred<Boolean>()

        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(
            adSlot,
            SplashLoadCallback(splashAd, label, codeId, loadResult),
            5000
        )
        // Suspends until the callback completes loadResult; a cancellation while waiting is an
        // Exception too, so the catch below turns it into false.
        loadResult.await()
    } catch (e: Exception) {
        Log.e("DoubleSplashAd", "$label 加载异常: ${e.message}")
        false
    }
}
