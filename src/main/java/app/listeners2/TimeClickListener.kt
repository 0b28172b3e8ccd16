/*
 * Handles clicks on the timer screen. Kind 0 opens TimerActivity directly when appProcess is "0";
 * otherwise it first loads a reward video. Any other kind opens HistoryActivity directly.
 */
package app.listeners2

import android.content.Intent
import android.util.Log
import android.view.View
import app.ads.AdEventHandler
import app.ads.overlay.AdShowHandler
import app.ads2.AdController
import app.ads2.AdType
import app.listeners.LiveDataObserverAdapter
import com.belvoro.mfjx.ui.activities.HistoryActivity
import com.belvoro.mfjx.ui.activities.TimerActivity
import com.belvoro.mfjx.ui.fragments.TimeFragment

class TimeClickListener(val fragment: TimeFragment, val kind:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                if (fragment.appProcess == "0") {
                    fragment.startActivity(Intent(fragment.context, TimerActivity::class.java))
                } else {
                    val activity = fragment.requireActivity()
                    // Unlike the home listeners, the ad outcome here goes to an AdEventHandler
                    // created with 14.
                    val callback = AdEventHandler(fragment, 14)
                    Log.e("AppLog", "开始加载视频广告")
                    // Slot 32 is used only by the timer entry.
                    val data = AdController.loadAd(activity, 32, AdType.reward_video)
                    val handler = AdShowHandler(fragment, activity, callback, 1)
                    // observeForever keeps this observer registered beyond the fragment's
                    // lifecycle.
                    data.observeForever(LiveDataObserverAdapter(1, handler))
                }
            }
            else -> fragment.startActivity(Intent(fragment.context, HistoryActivity::class.java))
        }
    }
}
