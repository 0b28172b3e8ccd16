/*
 * Handles the buttons of HistoryActivity according to mode. Modes 0 and 1 ask the view model to
 * reload records and pass a HistoryListUpdater that feeds the result to the adapter. Any other
 * mode opens CubeHistoryDialog when the adapter has items.
 */
package app.listeners

import android.view.View
import com.belvoro.mfjx.R
import com.belvoro.mfjx.ui.activities.HistoryActivity
import guide.dialog.CubeHistoryDialog
import toast.MessageToaster

/**
 * Click handler for the buttons of `HistoryActivity`; `mode` selects which
 * button it serves.
 */
class HistoryClickListener(
    private val activity: HistoryActivity,
    private val mode: Int
) : View.OnClickListener {
    companion object {
        val defaultIndex: Int = 0
    }

    override fun onClick(v: View) {
        when (mode) {
            defaultIndex -> activity.viewModel?.loadRecords(
                0, HistoryListUpdater(
                    0,
                    activity
                )
            )

            1 -> {
                // The arrow image turns 180 degrees when sortDescending is true at click time, and
                // 0 otherwise, before the reload starts.
                val rotation: Float =
                    (if (activity.viewModel?.sortDescending == true) 180 else 0).toFloat()
                activity.viewBinding.secondImage.setRotation(rotation)
                activity.viewModel?.loadRecords(
                    1,
                    HistoryListUpdater(1, activity)
                )
            }

            else -> {
                // A null adapter or a null item list counts as zero, so the no-records toast is
                // shown instead of the dialog.
                val count = activity.adapter?.items?.size ?: 0
                if (count > 0)
                    CubeHistoryDialog(activity, R.style.customDialog).show()
                else
                    MessageToaster.makeText(
                        activity, "暂无记录"
                    ).show()
            }
        }
    }
}
