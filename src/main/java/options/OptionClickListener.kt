/*
 * One click listener per feedback button, told apart by the index it was built with.
 */
package options

import android.view.View
import android.widget.Toast
import com.alledex.base.common.FeedBackActivity
import com.belvoro.mfjx.R

/** Base feedback screen: indexes 0..2 pick option 1..3; 3 submits (clears, confirms, closes). */
class OptionClickListener(private val activity: FeedBackActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (index < 3) {
            activity.updateTypeSelection(index + 1)
            return
        }
        // Any index of 3 or more takes the submit path.
        activity.binding.etTitle.setText(null)
        activity.binding.etContent.setText(null)
        // Disabled before finish so the button cannot fire again while the activity closes.
        activity.binding.btnSubmit.isEnabled = false
        Toast.makeText(activity, R.string.general_success, Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
