/*
 * Exercises the two-hand timer screen with real touch events. Both hands held down fill
 * progressBar until readyToStart; lifting both then starts timerViewModel's timer thread, and both
 * down again stops it and shows the result panel. Because the timer runs on its own thread and
 * posts to the main looper, waitFor sleeps in real time and idles the looper between checks. The
 * result buttons write a record through CubeRecordRepository with a state that depends on the
 * button, then open the history screen.
 */
package com.belvoro.mfjx.ui.activities

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import records.CubeRecordRepository

@RunWith(RobolectricTestRunner::class)
class TimerActivityTest {

    private fun touch(view: View, action: Int) {
        // The event is at (1, 1) with no meta state and is recycled after dispatch.
        val event = MotionEvent.obtain(0L, 0L, action, 1f, 1f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Lets the timer thread run while the main looper handles what it posts. */
    private fun waitFor(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // Polls every 20 ms until done or the timeout passes. It never fails by itself, so callers
        // assert the condition afterwards.
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Touches the left hand before the right; the timer only reacts once both are in the same
     * state.
     */
    private fun both(activity: TimerActivity, action: Int) {
        touch(activity.viewBinding.leftHand, action)
        touch(activity.viewBinding.rightHand, action)
    }

    @Test
    fun holdStartStopAndSaveWithState() {
        val activity = Robolectric.buildActivity(TimerActivity::class.java).setup().get()
        val before = CubeRecordRepository.getRecords().size

        both(activity, MotionEvent.ACTION_DOWN)
        assertEquals("保持...", activity.viewBinding.hintText.text.toString())
        val holdStart = System.currentTimeMillis()
        // The test expects readiness only after at least 1400 ms of holding, with progressBar full
        // at 150.
        waitFor(6000) { activity.readyToStart }
        assertTrue(activity.readyToStart)
        assertTrue(System.currentTimeMillis() - holdStart >= 1400)
        assertEquals(150, activity.viewBinding.progressBar.progress)
        assertEquals("松开双手开始计时", activity.viewBinding.hintText.text.toString())

        both(activity, MotionEvent.ACTION_UP)
        assertEquals("双手放回停止计时", activity.viewBinding.hintText.text.toString())
        // Waits for at least 300 ms elapsed, so the saved time is clearly non-zero.
        waitFor(3000) { activity.timerViewModel!!.elapsed >= 300 }
        // one hand down and up again while the timer runs starts no second timer
        val running = activity.timerViewModel!!.timer
        touch(activity.viewBinding.leftHand, MotionEvent.ACTION_DOWN)
        touch(activity.viewBinding.leftHand, MotionEvent.ACTION_UP)
        assertSame(running, activity.timerViewModel!!.timer)
        // Both hands down again stops the timer and swaps idlePanel for timerPanel.
        both(activity, MotionEvent.ACTION_DOWN)

        val elapsed = activity.timerViewModel!!.elapsed
        assertTrue(elapsed >= 300)
        assertEquals(View.VISIBLE, activity.viewBinding.timerPanel.visibility)
        assertEquals(View.GONE, activity.viewBinding.idlePanel.visibility)
        assertEquals(core.AppInitializer.formatTime(elapsed), activity.viewBinding.timeText.text.toString())

        // backButton saves "Miss+2" (3) and opens the history
        activity.viewBinding.backButton.performClick()
        // Exactly one record is added, with state 3 and the elapsed time shown on screen; the
        // screen then finishes.
        val records = CubeRecordRepository.getRecords()
        assertEquals(before + 1, records.size)
        assertEquals(3, records.last().state)
        assertEquals(elapsed, records.last().time)
        assertEquals(HistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun liftingEarlyLetsTheBarFallBack() {
        val activity = Robolectric.buildActivity(TimerActivity::class.java).setup().get()
        both(activity, MotionEvent.ACTION_DOWN)
        // The right hand lifts once progress reaches 30 of 150, before readiness, so the hint
        // resets at once while the bar falls back on the timer thread.
        waitFor(3000) { activity.viewBinding.progressBar.progress >= 30 }
        touch(activity.viewBinding.rightHand, MotionEvent.ACTION_UP)
        assertEquals("将双手放在平板上", activity.viewBinding.hintText.text.toString())
        // Once timerRunning is false, the bar is back at 0 and the idle panel is shown again.
        waitFor(3000) { !activity.timerRunning }

        assertFalse(activity.timerRunning)
        assertFalse(activity.readyToStart)
        assertEquals(0, activity.viewBinding.progressBar.progress)
        assertEquals(View.VISIBLE, activity.viewBinding.idlePanel.visibility)
    }

    @Test
    fun leavingTheScreenStopsItsTimer() {
        val controller = Robolectric.buildActivity(TimerActivity::class.java).setup()
        val viewModel = controller.get().timerViewModel!!
        both(controller.get(), MotionEvent.ACTION_DOWN)
        // After at least 5 ticks the screen is destroyed; an unchanged count 100 ms later shows
        // its thread has stopped.
        waitFor(3000) { viewModel.count >= 5 }
        controller.pause().stop().destroy()
        val count = viewModel.count
        Thread.sleep(100)
        assertEquals(count, viewModel.count)
    }

    @Test
    fun resultButtonsSaveTheirStates() {
        // saveButton stores state 2 and historyButton stores state 1. A new activity is built each
        // round, and records are appended, so last() is the record just saved.
        for ((button, state) in listOf(0 to 2, 1 to 1)) {
            val activity = Robolectric.buildActivity(TimerActivity::class.java).setup().get()
            val b = activity.viewBinding
            (if (button == 0) b.saveButton else b.historyButton).performClick()
            assertEquals(state, CubeRecordRepository.getRecords().last().state)
            assertEquals(HistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
