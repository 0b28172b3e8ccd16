/*
 * Builds TipsActivity with setup(), which runs create, start and resume, then reads its toolbar
 * title through the base module's R ids and clicks the back arrow, which must leave the activity
 * finishing.
 */
package com.alledex.base.common

import android.view.View
import android.widget.TextView
import com.belvoro.base.R
import com.belvoro.mfjx.ui.activities.TipsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun showsTheSubclassViewWithItsToolbarTitle() {
        val activity = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        assertEquals("教程说明", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())

        // The toolbar's back arrow closes the screen.
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
