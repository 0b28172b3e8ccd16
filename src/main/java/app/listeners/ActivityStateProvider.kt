package app.listeners

import android.view.View
import com.belvoro.mfjx.ui.activities.ProgramListActivity
import com.belvoro.mfjx.ui.activities.TimerActivity
import com.alledex.base.common.BaseActivity

/**
 * Callback bound to an Activity: for `ProgramListActivity` it stops the cube
 * rotation and hides the loading view; for `TimerActivity` it reports whether
 * both of its flags are set.
 */
class ActivityStateProvider(
    private val activity: BaseActivity,
    private val mode: Int
) : () -> Any {

    /**
     * Mode 0 requires a ProgramListActivity and returns Unit. Other modes require a TimerActivity
     * and return a Boolean. A mismatched activity throws ClassCastException.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val programListActivity = activity as ProgramListActivity
                val vb = programListActivity.viewBinding
                vb.rotateImage.setRotate(false)
                vb.loadingLayout.visibility = View.GONE
                Unit
            }

            else -> {
                (activity as TimerActivity).handsTouching && (activity as TimerActivity).handsOnPad
            }
        }
    }
}
