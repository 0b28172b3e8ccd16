/*
 * Walks FeedBackActivity through its form. The first option starts selected, and choosing another
 * deselects the rest. Submit stays disabled until both title and content hold text, and submitting
 * clears both fields and finishes the screen.
 */
package com.alledex.base.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {

    @Test
    fun optionsSubmitStateAndSubmit() {
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val b = activity.binding
        assertTrue(b.tvOption1.isSelected)
        b.tvOption3.performClick()
        assertEquals(listOf(false, false, true), listOf(b.tvOption1, b.tvOption2, b.tvOption3).map { it.isSelected })

        b.etContent.setText("内容")
        // Content alone is not enough: the button becomes enabled only once the title is filled
        // too.
        assertFalse(b.btnSubmit.isEnabled)
        b.etTitle.setText("标题")
        assertTrue(b.btnSubmit.isEnabled)

        b.btnSubmit.performClick()
        assertEquals("", b.etTitle.text.toString())
        assertEquals("", b.etContent.text.toString())
        assertTrue(activity.isFinishing)
    }
}
