package callbacks

import android.app.Activity
import android.content.Intent
import com.belvoro.mfjx.MyApplication
import com.belvoro.mfjx.ui.activities.HotSplashActivity

/**
 * Posted by MyApplication when the app returns from the background: shows the hot splash ad over
 * the screen the user came back to. "original_intent" brings that screen back to the front once
 * the ad is done (CLEAR_TOP with SINGLE_TOP reuses the existing screen and drops the splash).
 */
class AdInterceptTask(mode: Int, private val app: MyApplication, private val activity: Activity) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        val original = Intent(activity.intent).setClass(app, activity.javaClass)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(
            Intent(activity, HotSplashActivity::class.java).putExtra("original_intent", original)
        )
    }
}
