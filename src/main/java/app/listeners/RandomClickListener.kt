/*
 * Mode 0 launches LaunchFillStateAction in the view model's scope with a RandomContentUpdater for
 * the activity. It does nothing when the view model is null or the click is too fast. Other modes
 * copy resultText to the clipboard and show a copied toast.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import com.belvoro.mfjx.ui.activities.RandomActivity
import guard.DoubleClickGuard
import kotlinx.coroutines.launch
import tasks.LaunchFillStateAction

/**
 * Click handler for `RandomActivity`: mode 0 generates a new random state,
 * any other mode copies the current result text to the clipboard.
 */
class RandomClickListener(
    private val activity: RandomActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (!DoubleClickGuard.isFastClick()) {
                    val vm = activity.viewModel
                    vm?.let {
                        val updater = RandomContentUpdater(activity)
                        // Because the work runs in viewModelScope, it is cancelled when the view
                        // model is cleared.
                        it.viewModelScope.launch(
                            block = { LaunchFillStateAction(updater, it).invoke() }
                        )
                    }
                }
            }

            else -> {
                // This branch has no double-click guard and copies whatever resultText holds at
                // that moment.
                val content = activity.resultText
                val clipboard =
                    AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", content)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(AppContextHolder.context, "已复制", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
