package app.listeners

import com.belvoro.mfjx.beans.CubeRecordBean
import com.belvoro.mfjx.ui.activities.HistoryActivity

/**
 * Callback used by HistoryActivity to hand loaded records to the adapter.
 */
class HistoryListUpdater(
    private val mode: Int,
    private val activity: HistoryActivity
) : (List<CubeRecordBean>) -> Unit {

    /**
     * Every mode replaces the adapter's data with the whole list. Nothing happens if the adapter
     * is null.
     */
    override operator fun invoke(list: List<CubeRecordBean>): Unit {
        when (mode) {
            0 -> {
                activity.adapter?.setData(list)
            }

            else -> activity.adapter?.setData(list)
        }
    }
}
