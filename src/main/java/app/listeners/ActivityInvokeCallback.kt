/*
 * Turns a numeric type code into a one-argument callback that hands an untyped result to an
 * activity. Each branch casts both the value and the activity without checking, so the code, value
 * and activity passed in must match: code 0 shows a String in a ProgramDialog, code 1 shows an ad,
 * and any other code appends a ProgramData to a list.
 */
package app.listeners

import app.ads2.AdView
import android.util.Log
import com.belvoro.mfjx.ui.activities.HandsInputActivity
import com.belvoro.mfjx.ui.activities.MainActivityNew
import com.belvoro.mfjx.ui.activities.ProgramListActivity
import com.alledex.base.common.BaseActivity
import debug.DebugConfig
import guide.dialog.ProgramDialog
import model.ProgramData

class ActivityInvokeCallback(
    private val activity: BaseActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (type) {
            // <<< 得到回传结果 程序解析
            0 -> {
                val content = value as String
                val handsActivity = activity as HandsInputActivity
                if (DebugConfig.enabled) {
                    Log.d("TestDemo", "content..>$content")
                }
                val dialog = ProgramDialog(handsActivity, content)
                dialog.show()
            }
            1 -> {
                val adView = value as AdView?
                val main = activity as MainActivityNew
                // When adView is null, nothing in this branch runs and no ad is shown.
                if (adView != null) {
                    adView.attach(null)
                    adView.attach(main)
                    adView.show(main)
                }
            }
            else -> {
                // <<< program
                val program = value as ProgramData
                val adapter = (activity as ProgramListActivity).adapter
                if (adapter != null) {
                    val list = adapter.items
                    list.add(program)
                    // The new item is always last, so if the list holds 4 items after the add, the
                    // insert is reported at index 3.
                    adapter.notifyItemInserted(list.size - 1)
                }
            }
        }
    }

}
