/*
 * Turns press and lift on one timer pad into TimerActivity's hand flags, then re-evaluates the
 * timer.
 */
package app.listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.belvoro.mfjx.ui.activities.TimerActivity

/** A timer pad: hand 0 is the left pad (handsOnPad), any other the right pad (handsTouching). */
class HandsTouchListener(private val activity: TimerActivity, private val hand: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val down = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> true
            // A cancelled gesture counts as a lift so a pad never stays pressed; moves and other
            // actions change nothing.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> false
            else -> return true
        }
        if (hand == 0) activity.handsOnPad = down else activity.handsTouching = down
        activity.updateTimerState()
        // Consuming the down event is what makes the view deliver the matching up.
        return true
    }
}
