/*
 * Handles home screen clicks, with kind choosing the target screen. Kinds 0, 4 and any other value
 * open their activity directly. Kinds 1 to 3 set the fragment's pendingAdTag first. When
 * processName is "0" they open their activity directly; otherwise they load a reward video. Each
 * video load uses a HomeAdCallback whose kind is the click kind plus one, so a failed ad still
 * opens the same activity through onAdFailed.
 */
package app.listeners2

import android.content.Intent
import android.util.Log
import android.view.View
import app.ads.overlay.AdShowHandler
import app.ads2.AdController
import app.ads2.AdType
import app.listeners.LiveDataObserverAdapter
import com.belvoro.mfjx.ui.activities.GongShiActivity
import com.belvoro.mfjx.ui.activities.HandsInputActivity
import com.belvoro.mfjx.ui.activities.PatternActivity
import com.belvoro.mfjx.ui.activities.RandomActivity
import com.belvoro.mfjx.ui.activities.TipsActivity
import com.belvoro.mfjx.ui.activities.WorldRecordsActivity
import com.belvoro.mfjx.ui.fragments.HomeFragment

/**
 * HomeFragment 点击事件监听器
 *
 * 通过 kind 区分不同点击行为。
 */
class HomeClickListener(val fragment: HomeFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> fragment.startActivity(Intent(fragment.context, TipsActivity::class.java))
            1 -> {
                // pendingAdTag is set before the branch, so it is updated even when no ad is
                // loaded.
                fragment.pendingAdTag = "还原魔方"
                if (fragment.processName == "0") {
                    fragment.startActivity(Intent(fragment.context, HandsInputActivity::class.java))
                } else {
                    val activity = fragment.requireActivity()
                    // Callback kind 2 opens HandsInputActivity on failure, matching the direct
                    // path above.
                    val callback = HomeAdCallback(fragment, 2)
                    Log.e("AppLog", "开始加载视频广告")
                    // Slot 14 is used only for this entry; kinds 2 and 3 share slot 15.
                    val data = AdController.loadAd(activity, 14, AdType.reward_video)
                    val handler = AdShowHandler(fragment, activity, callback, 1)
                    // The observer is registered with observeForever, so it is not removed when
                    // the fragment's lifecycle ends.
                    data.observeForever(LiveDataObserverAdapter(1, handler))
                }
            }
            2 -> {
                fragment.pendingAdTag = "玩转图案"
                if (fragment.processName == "0") {
                    fragment.startActivity(Intent(fragment.context, PatternActivity::class.java))
                } else {
                    val activity = fragment.requireActivity()
                    // Callback kind 3 opens PatternActivity if the video fails to load.
                    val callback = HomeAdCallback(fragment, 3)
                    Log.e("AppLog", "开始加载视频广告")
                    val data = AdController.loadAd(activity, 15, AdType.reward_video)
                    val handler = AdShowHandler(fragment, activity, callback, 1)
                    data.observeForever(LiveDataObserverAdapter(1, handler))
                }
            }
            3 -> {
                fragment.pendingAdTag = "随机生成"
                if (fragment.processName == "0") {
                    fragment.startActivity(Intent(fragment.context, RandomActivity::class.java))
                } else {
                    val activity = fragment.requireActivity()
                    // Callback kind 4 opens RandomActivity if the video fails to load.
                    val callback = HomeAdCallback(fragment, 4)
                    Log.e("AppLog", "开始加载视频广告")
                    // This uses the same slot, 15, as the pattern entry.
                    val data = AdController.loadAd(activity, 15, AdType.reward_video)
                    val handler = AdShowHandler(fragment, activity, callback, 1)
                    data.observeForever(LiveDataObserverAdapter(1, handler))
                }
            }
            4 -> fragment.startActivity(Intent(fragment.context, WorldRecordsActivity::class.java))
            else -> fragment.startActivity(Intent(fragment.context, GongShiActivity::class.java))
        }
    }
}
