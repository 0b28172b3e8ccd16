package app.listeners

import android.view.View
import com.belvoro.mfjx.ui.activities.TimerActivity

/**
 * Action 0 resets the timer, actions 1 and 2 save records 2 and 3, and any other action saves
 * record 1.
 */
internal class TimerClickListener(private val activity: TimerActivity, private val action: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		when (action) {
			0 -> activity.resetTimer()
			1 -> activity.saveRecord(2)
			2 -> activity.saveRecord(3)
			else -> activity.saveRecord(1)
		}
	}
}
