/*
 * Tests the home tab's entries, knowledge cards and function guide dialog inside a fully built
 * MainActivityNew. home sets the app mode before building, which decides whether an entry opens
 * its screen at once (mode "0") or first stores pendingAdTag and waits for onAdClose. The
 * follow-up steps are driven by calling the fragment's ad callbacks directly with a proxy AdView,
 * and by HomeAdCallback.onAdFailed for the fallback path. Started screens are read from the
 * application shadow, one intent per read.
 */
package com.belvoro.mfjx.ui.fragments

import android.view.View
import app.ads2.AdView
import app.listeners2.HomeAdCallback
import com.belvoro.mfjx.ui.activities.GongShiActivity
import com.belvoro.mfjx.ui.activities.HandsInputActivity
import com.belvoro.mfjx.ui.activities.MagiccubeTypeActivity
import com.belvoro.mfjx.ui.activities.MainActivityNew
import com.belvoro.mfjx.ui.activities.PatternActivity
import com.belvoro.mfjx.ui.activities.RandomActivity
import com.belvoro.mfjx.ui.activities.SaishiActivity
import com.belvoro.mfjx.ui.activities.TipsActivity
import com.belvoro.mfjx.ui.activities.WorldRecordsActivity
import guide.dialog.AgreementDialog
import guide.dialog.FunctionGuideDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefsHolder
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * A dynamic proxy on which every call returns null. It serves only as the argument passed to
     * the ad callbacks.
     */
    private val ad = Proxy.newProxyInstance(AdView::class.java.classLoader, arrayOf(AdView::class.java)) { _, _, _ -> null } as AdView

    /**
     * The mode must be stored before the activity is built so the new fragment picks it up.
     */
    private fun home(mode: String): HomeFragment {
        AppPrefsHolder.getInstance().setAppMode(mode)
        return Robolectric.buildActivity(MainActivityNew::class.java).setup().get().homeFragment!!
    }

    /**
     * Reads from the application, so starts from any context are seen; each read removes the
     * intent it returns.
     */
    private fun opened(): String = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className

    @Test
    fun entriesOpenTheirScreensDirectlyInModeZero() {
        val b = home("0").binding!!
        // In mode "0" each entry view opens its screen directly. The pairs are clicked in list
        // order, and each start is read once.
        val expected = listOf<Pair<View, Class<*>>>(
            b.entryImage to TipsActivity::class.java, b.entryCard to HandsInputActivity::class.java,
            b.secondEntry to PatternActivity::class.java, b.fourthEntry to RandomActivity::class.java,
            b.thirdEntry to WorldRecordsActivity::class.java, b.firstEntry to GongShiActivity::class.java
        )
        for ((view, screen) in expected) {
            view.performClick()
            assertEquals(screen.name, opened())
        }
    }

    @Test
    fun otherModesOpenAfterTheVideoOrThroughTheFallback() {
        val fragment = home("1")
        // In mode "1" the click stores a tag and starts nothing; onAdClose then opens the screen
        // tied to that tag.
        fragment.binding!!.secondEntry.performClick()
        assertEquals("玩转图案", fragment.pendingAdTag)
        fragment.onAdClose(ad)
        assertEquals(PatternActivity::class.java.name, opened())

        // When the ad fails, HomeAdCallback kinds 2, 3 and 4 open HandsInputActivity,
        // PatternActivity and RandomActivity directly.
        for ((kind, screen) in listOf(2 to HandsInputActivity::class.java, 3 to PatternActivity::class.java, 4 to RandomActivity::class.java)) {
            HomeAdCallback(fragment, kind).onAdFailed()
            assertEquals(screen.name, opened())
        }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun knowledgeCardsOpenCubeTypesAndCompetitions() {
        val fragment = home("0")
        val adapter = fragment.adapter!!
        assertEquals(2, adapter.itemCount)
        assertEquals(2, fragment.binding!!.knowledgeList.childCount)
        for ((position, screen) in listOf(0 to MagiccubeTypeActivity::class.java, 1 to SaishiActivity::class.java)) {
            val holder = adapter.onCreateViewHolder(fragment.binding!!.knowledgeList, 0)
            adapter.onBindViewHolder(holder, position)
            holder.itemView.performClick()
            assertEquals(screen.name, opened())
        }
    }

    @Test
    fun functionGuideButtonsTagTheFollowUps() {
        val fragment = home("1")
        // is_agreement is set false so the close path at the end leads to the agreement dialog.
        AppPrefsHolder.getInstance().putBoolean("is_agreement", false)

        fragment.showFunctionDialog(fragment.requireActivity())
        var dialog = ShadowDialog.getLatestDialog() as FunctionGuideDialog
        // The layout button dismisses the dialog and tags the ad. onAdShow sets the
        // is_show_function_dialoh flag, and onAdClose opens HandsInputActivity.
        dialog.layoutButton.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("功能弹窗", fragment.pendingAdTag)
        fragment.onAdShow(ad)
        assertTrue(AppPrefsHolder.getInstance().getBoolean("is_show_function_dialoh"))
        fragment.onAdClose(ad)
        assertEquals(HandsInputActivity::class.java.name, opened())

        fragment.showFunctionDialog(fragment.requireActivity())
        dialog = ShadowDialog.getLatestDialog() as FunctionGuideDialog
        // The close button sets a different tag. With is_agreement false, closing that ad shows
        // the AgreementDialog instead of starting a screen.
        dialog.closeButton.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("功能弹窗关闭广告", fragment.pendingAdTag)
        fragment.onAdClose(ad)
        assertTrue((ShadowDialog.getLatestDialog() as AgreementDialog).isShowing)
    }
}
