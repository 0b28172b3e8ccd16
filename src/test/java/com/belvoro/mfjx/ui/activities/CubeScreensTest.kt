/*
 * Drives the cube screens with clicks and checks their results against CubeSim, which loads a
 * painted cube, applies a solution's move text and reports whether the cube ends solved. Solving
 * runs off the main thread, so the local waitFor polls with real sleeps while idling the main
 * looper. ColorTracker, a singleton the screens share, is reset before each test. Scrambles use
 * fixed Random seeds, so each run paints the same cubes.
 */
package com.belvoro.mfjx.ui.activities

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belvoro.mfjx.R
import com.belvoro.mfjx.ui.views.RubikVerticalView
import guide.dialog.BadFormatDialog
import guide.dialog.ProgramDialog
import java.time.Duration
import kotlin.random.Random
import model.RubikColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rubik.CubeSim
import rubik.state.ColorTracker

/** The four cube jobs through their screens: hand input, patterns, the solution list and the random cube. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CubeScreensTest {
    private val main get() = shadowOf(Looper.getMainLooper())

    @Before
    fun clearTracker() {
        // ColorTracker.instance outlives each test, so its selection, counts and mode are cleared
        // here; otherwise stickers painted in one test would count against the limit in the next.
        ColorTracker.instance.apply { selectedIndex = -1; normalCounts.clear(); alternateCounts.clear(); alternateMode = false }
    }

    /** Lets background work run while the main looper handles what it posts; also moves the clock past the double-tap guard. */
    private fun waitFor(timeoutMs: Long, done: () -> Boolean) {
        // Unlike the shared waitFor, this one does not fail on timeout; the caller's assertion
        // after it reports the failure.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            main.idle()
        }
        main.idleFor(Duration.ofMillis(600))
    }

    /**
     * Reads the first clip item's text; the !! fails the test when nothing was copied.
     */
    private fun clip() = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    /**
     * The identity check against old stops the dialog from an earlier confirm being taken for the
     * new result, and a dialog that has closed doesn't count.
     */
    private fun newDialog(old: Any?): ProgramDialog? = (ShadowDialog.getLatestDialog() as? ProgramDialog)?.takeIf { it !== old && it.isShowing }

    private fun block(view: RubikVerticalView, face: Int, cell: Int) = view.faceViews[face].mBlockList[cell]

    @Test
    fun handInputPaintsChecksAndSolves() {
        val activity = Robolectric.buildActivity(HandsInputActivity::class.java).setup().get()
        main.idle()
        val rubik = activity.viewBinding.rubikView
        // palette cell 0 is yellow; a tap on a sticker paints it, at most 8 outside the centres, a second tap clears it
        activity.viewBinding.colorList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Eight yellow stickers on face 1 reach the limit, so the tap on face 2 below leaves that
        // sticker empty.
        for (cell in listOf(0, 1, 2, 3, 5, 6, 7, 8)) block(rubik, 1, cell).binding!!.rlView.performClick()
        assertEquals(8, ColorTracker.instance.normalCounts[RubikColor.Yellow.id])
        block(rubik, 2, 0).binding!!.rlView.performClick()
        assertNull(block(rubik, 2, 0).mFinalClickColor)
        // Tapping a painted sticker again clears it to null, while the other yellow stickers keep
        // their colour.
        block(rubik, 1, 0).binding!!.rlView.performClick()
        assertNull(block(rubik, 1, 0).mFinalClickColor)
        assertEquals(RubikColor.Yellow, block(rubik, 1, 1).mFinalClickColor)
        activity.viewBinding.resetButton.performClick()
        assertEquals(RubikColor.NONE, block(rubik, 1, 1).mFinalClickColor)
        // Reset sets the non-centre stickers to NONE but leaves the centre, which is red on face
        // 1.
        assertEquals(RubikColor.Red, block(rubik, 1, 4).mFinalClickColor)

        activity.viewBinding.confirmButton.performClick()
        waitFor(5000) { ShadowToast.getTextOfLatestToast() == "请填满所有面" }
        assertEquals("请填满所有面", ShadowToast.getTextOfLatestToast())

        // Seed 3 gives the same scrambled net on every run, as a map from face key to sticker
        // list.
        val net = CubeSim().scramble(Random(3)).faceMap()
        rubik.setRubikData(net)
        activity.viewBinding.confirmButton.performClick()
        waitFor(20000) { newDialog(null) != null }
        val dialog = newDialog(null)!!
        // The solution must bring the cube as currently painted to solved; the dialog content is
        // used as the failure message.
        assertTrue(dialog.content, CubeSim().load(rubik.getAllRubikData()).applyText(dialog.content).solved())
        dialog.viewBinding.copyButton.performClick()
        assertEquals(dialog.content, clip())
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())

        // a twisted corner (front top-right, up bottom-right, right top-left) can't be solved
        val twisted = net.mapValues { ArrayList(it.value) }
        // Rotates three stickers of one corner in place, a twist that no sequence of moves can
        // produce, so the solver must reject this cube.
        val t = twisted.getValue("1")[2]; twisted.getValue("1")[2] = twisted.getValue("2")[8]
        twisted.getValue("2")[8] = twisted.getValue("6")[0]; twisted.getValue("6")[0] = t
        rubik.setRubikData(twisted)
        activity.viewBinding.confirmButton.performClick()
        // Passing the first dialog makes newDialog wait for a different one.
        waitFor(10000) { newDialog(dialog) != null }
        assertTrue(newDialog(dialog)!!.content.startsWith("无效的魔方形态"))
    }

    @Test
    fun patternsCompareTwoPages() {
        val activity = Robolectric.buildActivity(PatternActivity::class.java).setup().get()
        main.idle()
        // Each tap advances the looper by 600 ms, past the double-tap guard, so that taps in a row
        // are all handled.
        val tap = { v: View -> v.performClick(); main.idleFor(Duration.ofMillis(600)) }
        tap(activity.viewBinding.thirdActionText)
        assertEquals("请填满所有面", ShadowToast.getTextOfLatestToast())
        tap(activity.viewBinding.secondActionText)
        tap(activity.viewBinding.secondTab)
        assertTrue(ColorTracker.instance.alternateMode)
        // On the second tab the same action records 8 blue stickers in the alternate counts, and
        // comparing the pages afterwards finds them equal.
        tap(activity.viewBinding.secondActionText)
        assertEquals(8, ColorTracker.instance.alternateCounts[RubikColor.Blue.id])
        tap(activity.viewBinding.thirdActionText)
        assertEquals("两个魔方是一样的", ShadowToast.getTextOfLatestToast())
        // The first action clears only the page shown, the second one, and leaves the first page's
        // stickers as they were.
        tap(activity.viewBinding.firstActionText)
        assertEquals(RubikColor.NONE, block(activity.pageViews[1], 0, 0).mFinalClickColor)
        assertEquals(RubikColor.Yellow, block(activity.pageViews[0], 0, 0).mFinalClickColor)

        // a page the pager drops can be laid in again
        val pager = activity.viewBinding.rubikPager
        // Destroying page 1 detaches its view from the pager, and instantiateItem lays it back in.
        pager.adapter!!.destroyItem(pager, 1, activity.pageViews[1])
        assertNull(activity.pageViews[1].parent)
        pager.adapter!!.instantiateItem(pager, 1)

        activity.pageViews[1].setRubikData(CubeSim().scramble(Random(5)).faceMap())
        tap(activity.viewBinding.thirdActionText)
        val opened = shadowOf(activity).nextStartedActivity
        // A random second page either fails the format check with a BadFormatDialog or opens the
        // solution list; when the dialog is shown, the || stops before opened is read.
        assertTrue(ShadowDialog.getLatestDialog() is BadFormatDialog || opened.component!!.className == ProgramListActivity::class.java.name)
    }

    @Test
    fun solutionListRowsArriveOneByOne() {
        val activity = Robolectric.buildActivity(ProgramListActivity::class.java).setup().get()
        val seen = HashSet<Int>()
        // Each poll records the item count it sees, so finding 0, 1 and 2 among them shows the
        // rows were added one at a time. The wait ends when the loading layout is gone.
        waitFor(30000) { seen.add(activity.adapter!!.items.size); activity.viewBinding.loadingLayout.visibility == View.GONE }
        val items = activity.adapter!!.items
        assertTrue(items.size in 3..5)
        assertTrue(seen.containsAll(listOf(0, 1, 2)))
        for (item in items) assertTrue(item.content, item.content.startsWith("还原公式") && CubeSim.movesOf(item.content).isNotEmpty())

        val row = activity.viewBinding.programList.findViewHolderForAdapterPosition(0)!!.itemView
        // Row views are found by raw ids: the first holds the row label with its number, the
        // second holds the item's value.
        assertEquals("方案1", row.findViewById<TextView>(2131297858)!!.text.toString())
        assertEquals(items[0].value.toString(), row.findViewById<TextView>(2131297863)!!.text.toString())
        // llLeft opens the row's content in a ProgramDialog, and llRight copies it to the
        // clipboard.
        row.findViewById<View>(R.id.llLeft)!!.performClick()
        assertEquals(items[0].content, (ShadowDialog.getLatestDialog() as ProgramDialog).content)
        row.findViewById<View>(R.id.llRight)!!.performClick()
        assertEquals(items[0].content, clip())
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun randomCubeIsPaintedWithItsSolution() {
        val activity = Robolectric.buildActivity(RandomActivity::class.java).setup().get()
        // resultText stays empty until the first solution has been computed.
        waitFor(20000) { activity.resultText.isNotEmpty() }
        val first = activity.resultText
        assertEquals(first, activity.viewBinding.contentText.text.toString())
        assertTrue(first, CubeSim().load(activity.viewBinding.rubikView.getAllRubikData()).applyText(first).solved())

        // The primary action makes a new cube and solution, which are checked to differ from the
        // first and to solve the newly painted cube; the secondary action copies the solution.
        activity.viewBinding.primaryActionText.performClick()
        waitFor(10000) { activity.resultText != first }
        assertNotEquals(first, activity.resultText)
        assertTrue(CubeSim().load(activity.viewBinding.rubikView.getAllRubikData()).applyText(activity.resultText).solved())
        activity.viewBinding.secondaryActionText.performClick()
        assertEquals(activity.resultText, clip())
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
    }
}
