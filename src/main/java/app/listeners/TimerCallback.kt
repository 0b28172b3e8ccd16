package app.listeners

import com.belvoro.mfjx.ui.activities.TimerActivity
import core.AppInitializer

/**
 * Timer-thread callbacks of TimerActivity, run on the UI thread. Kind 0: hold progress (Int).
 * Kind 1: hold limit (Boolean, true = full, false = fell back to 0). Kind 2: elapsed ms (Long).
 */
class TimerCallback(private val activity: TimerActivity, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        activity.runOnUiThread {
            when (kind) {
                0 -> activity.viewBinding.progressBar.progress = value as Int
                1 -> if (value as Boolean) {
                    activity.readyToStart = true
                    activity.viewBinding.progressBar.progress = activity.viewBinding.progressBar.max
                    activity.updateTimerState()
                } else {
                    activity.timerRunning = false
                    activity.viewBinding.progressBar.progress = 0
                }
                else -> activity.viewBinding.elapsedText.text = AppInitializer.formatTime(value as Long)
            }
        }
    }
}
