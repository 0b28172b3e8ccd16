/*
 * Checks the main screen's tab switching, the time tab's entries and the back-press exit. Each tab
 * click is followed by idling the main looper so the fragment transaction commits before
 * currentFragment, isHidden and the tint colours are read. Tab state is shown twice: the label's
 * isSelected flag and the icon's tint, compared by default colour with two colour state list
 * resources.
 */
package com.belvoro.mfjx.ui.activities

import android.os.Looper
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.belvoro.mfjx.ui.fragments.HomeFragment
import com.belvoro.mfjx.ui.fragments.MineFragment
import com.belvoro.mfjx.ui.fragments.TimeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import prefs.AppPrefsHolder
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityNewTest {

    @Test
    fun homeFirstThenTabsSwitchFragmentAndColour() {
        val activity = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        val b = activity.viewBinding
        // The two colour resources are read by their raw integer IDs and compared by default
        // colour only.
        val selected = ContextCompat.getColorStateList(activity, 2131100824)!!.defaultColor
        val unselected = ContextCompat.getColorStateList(activity, 2131099767)!!.defaultColor

        // The home fragment is current straight after setup, with no click.
        assertTrue(activity.currentFragment is HomeFragment)
        assertTrue(b.homeText.isSelected)
        assertEquals(selected, b.homeIcon.imageTintList!!.defaultColor)

        b.timeTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.currentFragment is TimeFragment)
        // Switching tabs hides the previous fragment rather than removing it, so homeFragment
        // stays non-null.
        assertTrue(activity.homeFragment!!.isHidden)
        assertTrue(b.timeText.isSelected)
        assertFalse(b.homeText.isSelected)
        assertEquals(selected, b.timeIcon.imageTintList!!.defaultColor)
        assertEquals(unselected, b.homeIcon.imageTintList!!.defaultColor)

        b.mineTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.currentFragment is MineFragment)
        assertTrue(b.mineText.isSelected)
        assertEquals(selected, b.mineIcon.imageTintList!!.defaultColor)
        assertEquals(unselected, b.timeIcon.imageTintList!!.defaultColor)
    }

    @Test
    fun timeTabEntriesOpenTimerAndHistory() {
        // The mode is set before the activity is built, so the fragment sees mode "0" and opens
        // the entries with no ad step.
        AppPrefsHolder.getInstance().setAppMode("0")
        val activity = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        activity.viewBinding.timeTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val time = activity.timeFragment!!.binding!!
        time.rlItem2.performClick()
        // nextStartedActivity removes the intent it returns, so each assert reads the start caused
        // by the click just before it.
        assertEquals(TimerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        time.rlItem3.performClick()
        assertEquals(HistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // without the ad-free mode and with no ad, the timer still opens
        app.ads.AdEventHandler(activity.timeFragment!!, 14).onAdFailed()
        assertEquals(TimerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backTwiceWithinTwoSecondsCloses() {
        val activity = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        // The same ACTION_DOWN event is sent twice.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(activity.isFinishing)
        // The first press shows the toast from a string resource read by raw ID and leaves the
        // activity open; the second press right after finishes it.
        assertEquals(activity.getString(2131820672), ShadowToast.getTextOfLatestToast())
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(activity.isFinishing)
    }
}
