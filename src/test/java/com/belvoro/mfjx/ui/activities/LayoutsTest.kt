/*
 * Smoke tests that screens, dialogs and one custom view inflate and measure without throwing. The
 * first test reads the activities declared in the manifest through PackageManager and builds each
 * one, so its pinned count of 19 must change whenever an activity is added or removed. Others
 * click the main tabs, show and dismiss each dialog, and check the message a view binding throws
 * when a required view is missing.
 */
package com.belvoro.mfjx.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import com.belvoro.mfjx.R
import com.belvoro.mfjx.customview.FixedRatingBar
import com.belvoro.mfjx.databinding.ViewRubikFaceBinding
import guide.dialog.AgreementDialog
import guide.dialog.BadFormatDialog
import guide.dialog.ButtonGuideDialog
import guide.dialog.FunctionGuideDialog
import guide.dialog.ProgramDialog
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyManifestActivityOpensWithItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        // GET_ACTIVITIES fills the activities array. It is null when none are declared, which the
        // !! turns into a failure.
        val infos = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        assertEquals(19, infos.size)
        for (info in infos) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>).setup().get()
            // Child 0 of android.R.id.content is the root set by setContentView. The class name is
            // passed as the message so a failure names the screen.
            assertNotNull(info.name, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        }
    }

    @Test
    fun fixedRatingBarIsOneStarHighAndDrawsEachStar() {
        val bar = FixedRatingBar(RuntimeEnvironment.getApplication(), null)
        bar.numStars = 4
        // measure(0, 0) passes UNSPECIFIED specs of size 0. With 4 stars the test expects a width
        // of 20, which is 4 × 5, and a height of 5, one star high.
        bar.measure(0, 0)
        assertEquals(20, bar.measuredWidth)
        assertEquals(5, bar.measuredHeight)
        val picture = Bitmap.createBitmap(20, 5, Bitmap.Config.ARGB_8888)
        // Draws onto a bitmap of the measured size. The test passes if drawing does not throw; no
        // pixels are checked.
        bar.draw(Canvas(picture))
    }

    @Test
    fun theThreeTabsOpenTheirFragments() {
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        // The tabs are clicked in the order time, mine, home. The looper is idled after each click
        // so its fragment transaction commits before the next one, and afterwards all three
        // fragments have views.
        for (tab in listOf(main.viewBinding.timeTab, main.viewBinding.mineTab, main.viewBinding.homeTab)) {
            tab.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        for (fragment in listOf(main.homeFragment, main.timeFragment, main.mineFragment)) assertNotNull(fragment!!.view)
        assertNotNull(main.findViewById(R.id.fragment_container))
    }

    @Test
    fun dialogsOpenWithTheirLayouts() {
        val activity = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        val dialogs: List<Dialog> = listOf(
            BadFormatDialog(activity), ProgramDialog(activity, "R U R' U'"), AgreementDialog(activity),
            FunctionGuideDialog(activity), ButtonGuideDialog(activity)
        )
        // Each dialog is dismissed before the next one is shown, so isShowing is checked on one
        // dialog at a time.
        for (dialog in dialogs) {
            dialog.show()
            assertTrue(dialog.javaClass.name, dialog.isShowing)
            dialog.dismiss()
        }
    }

    @Test
    fun aMissingViewIsNamedByItsResourceName() {
        // Binding an empty FrameLayout fails on a required view. The message names that view by
        // its resource name, not its numeric ID.
        val error = runCatching { ViewRubikFaceBinding.bind(FrameLayout(RuntimeEnvironment.getApplication())) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.belvoro.mfjx:id/block_bottom", error!!.message)
    }
}
