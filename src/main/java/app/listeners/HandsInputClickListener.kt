/*
 * Handles two buttons on the hand-input screen. Code 0 resets the cube face and clears the
 * normal-mode colour counts in the shared ColorTracker. Any other code sends the face data through
 * the view model, whose result comes back to ActivityInvokeCallback with code 0 and opens a
 * ProgramDialog.
 */
package app.listeners

import android.view.View
import com.belvoro.mfjx.ui.activities.HandsInputActivity
import rubik.state.ColorTracker
import guard.DoubleClickGuard

class HandsInputClickListener(
    private val activity: HandsInputActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // 重置三阶盘面
                activity.viewBinding.rubikView.resetColors() // <<< 还原魔方
                val tracker = ColorTracker.instance  // ColorTracker单例
                // Only the normal-mode counts are cleared here; the alternate-mode counts are
                // kept.
                tracker.normalCounts.clear()
            }
            else -> {
                if (DoubleClickGuard.isFastClick()) return
                val vm = activity.viewModel
                if (vm != null) {
                    val allRubikData = activity.viewBinding.rubikView.getAllRubikData()
                    // 提交盘面数据，结果通过回调展示
                    vm.launchInput(allRubikData, activity, ActivityInvokeCallback(activity, 0))
                }
            }
        }
    }
}
