/*
 * Re-checks a feedback screen's submit button after each edit of its content field, picking one of
 * two activity classes by kind.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import com.alledex.base.common.FeedBackActivity
import com.belvoro.mfjx.ui.activities.FeedbackActivity

/** Content field of a feedback screen: kind 0 the app's FeedbackActivity, 1 the base FeedBackActivity. */
class ContentTextWatcher(private val host: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Any kind other than 0 takes the base path, and host must be that exact activity class or
        // the cast throws.
        if (kind == 0) FeedbackActivity.updateSubmitEnabled(host as FeedbackActivity)
        else FeedBackActivity.updateSubmitButton(host as FeedBackActivity)
    }
}
