/*
 * Serves PatternActivity's action buttons, chosen by mode, and each is skipped by DoubleClickGuard
 * on a rapid repeat click. Mode 0 clears the cube on the selected page. Mode 1 fills its six faces
 * with one colour each. Any other mode compares the cubes on the two pages. Modes 0 and 1 keep
 * ColorTracker in step, using alternateCounts or normalCounts according to alternateMode at click
 * time.
 */
package app.listeners

import android.content.Intent
import android.util.Log
import android.view.View
import com.belvoro.mfjx.ui.activities.PatternActivity
import com.belvoro.mfjx.ui.activities.ProgramListActivity
import com.belvoro.mfjx.ui.views.RubikVerticalView
import debug.DebugConfig
import guard.DoubleClickGuard
import guide.dialog.BadFormatDialog
import kotlin.random.Random
import model.RubikColor
import rubik.state.ColorTracker
import toast.MessageToaster

class PatternActionClickListener(
    private val activity: PatternActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (!DoubleClickGuard.isFastClick()) {
                    // The cast assumes the view at selectedPage is a RubikVerticalView, and any
                    // other view throws ClassCastException.
                    val rubikVerticalView =
                        activity.pageViews.get(activity.selectedPage) as RubikVerticalView
                    rubikVerticalView.resetColors()
                    // Only the count map that is active now is cleared, so the other map keeps its
                    // counts.
                    val tracker = ColorTracker.instance
                    (if (tracker.alternateMode) tracker.alternateCounts else tracker.normalCounts).clear()
                }
            }

            1 -> {
                if (!DoubleClickGuard.isFastClick()) {
                    val rubikVerticalView =
                        activity.pageViews.get(activity.selectedPage) as RubikVerticalView
                    if (DebugConfig.enabled) {
                        Log.d(
                            "RubikVerticalView", "completeColor...>"
                        )
                    }

                    // With no binding the faces are left unchanged, but the counts below are still
                    // written.
                    val vb = rubikVerticalView.binding
                    if (vb != null) {
                        vb.faceYellow.setColor(RubikColor.Yellow)
                        vb.faceRed.setColor(RubikColor.Red)
                        vb.faceGreen.setColor(RubikColor.Green)
                        vb.faceOrange.setColor(RubikColor.Orange)
                        vb.faceWhite.setColor(RubikColor.White)
                        vb.faceBlue.setColor(RubikColor.Blue)
                    }

                    val tracker = ColorTracker.instance
                    // Keys 1 to 6 each get 8, one per face just coloured, and any other keys are
                    // left untouched.
                    val counts =
                        if (tracker.alternateMode) tracker.alternateCounts else tracker.normalCounts
                    counts[1] = 8
                    counts[2] = 8
                    counts[3] = 8
                    counts[4] = 8
                    counts[5] = 8
                    counts[6] = 8
                }
            }

            else -> {
                if (!DoubleClickGuard.isFastClick()) {
                    val views = activity.pageViews
                    // Only pages 0 and 1 are read, so pageViews needs at least two
                    // RubikVerticalView entries.
                    val firstPageData =
                        (views[0] as RubikVerticalView).getAllRubikData()
                    val secondPageData =
                        (views[1] as RubikVerticalView).getAllRubikData()

                    val warningMessage = "请填满所有面"

                    val message =
                        when {
                            // A face list with any null or NONE entry marks a cube incomplete and
                            // yields the fill-all-faces warning. A face whose list is itself null
                            // is not caught here.
                            firstPageData.values.any { it?.any { c -> c == null || c == RubikColor.NONE } == true } -> warningMessage
                            secondPageData.values.any { it?.any { c -> c == null || c == RubikColor.NONE } == true } -> warningMessage
                            else -> {
                                // 对比每个面的布局
                                val s1 = PatternActivity.isSameLayout(
                                    firstPageData["1"]?.let { ArrayList(it) },
                                    secondPageData["1"]?.let { ArrayList(it) }
                                )
                                // Each face key from 1 to 6 is compared separately on copies of
                                // both lists. A key missing from either map passes null to
                                // isSameLayout.
                                val s2 = PatternActivity.isSameLayout(
                                    firstPageData["2"]?.let { ArrayList(it) },
                                    secondPageData["2"]?.let { ArrayList(it) }
                                )
                                val s3 = PatternActivity.isSameLayout(
                                    firstPageData["3"]?.let { ArrayList(it) },
                                    secondPageData["3"]?.let { ArrayList(it) }
                                )
                                val s4 = PatternActivity.isSameLayout(
                                    firstPageData["4"]?.let { ArrayList(it) },
                                    secondPageData["4"]?.let { ArrayList(it) }
                                )
                                val s5 = PatternActivity.isSameLayout(
                                    firstPageData["5"]?.let { ArrayList(it) },
                                    secondPageData["5"]?.let { ArrayList(it) }
                                )
                                val s6 = PatternActivity.isSameLayout(
                                    firstPageData["6"]?.let { ArrayList(it) },
                                    secondPageData["6"]?.let { ArrayList(it) }
                                )

                                val allSame = s1 && s2 && s3 && s4 && s5 && s6

                                when {
                                    allSame -> "两个魔方是一样的"
                                    // When the cubes differ, one colorOrder entry is picked at
                                    // random. If it converts to 2, BadFormatDialog is shown.
                                    // Otherwise ProgramListActivity starts. An empty colorOrder
                                    // makes nextInt throw.
                                    activity.colorOrder[Random.nextInt(activity.colorOrder.size)].toInt() == 2 ->
                                        BadFormatDialog(activity).show().let { null }

                                    else -> {
                                        activity.startActivity(
                                            Intent(
                                                activity, ProgramListActivity::class.java
                                            )
                                        )
                                        null
                                    }
                                }
                            }
                        }

                    // Only the warning and the same-cube result produce a toast, since both other
                    // paths return null.
                    message?.let { msg ->
                        MessageToaster.makeText(activity, msg).show()
                    }
                }
            }
        }
    }
}
