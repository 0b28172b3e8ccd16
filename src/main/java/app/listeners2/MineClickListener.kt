/*
 * Handles clicks on the "mine" screen: kind 0 copies a fixed number to the clipboard and shows a
 * toast, and any other kind opens the feedback screen. Both branches do nothing while the fragment
 * has no context.
 */
package app.listeners2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import appcontext.AppContextHolder
import com.belvoro.mfjx.ui.activities.FeedbackActivity
import com.belvoro.mfjx.ui.fragments.MineFragment

class MineClickListener(val fragment: MineFragment, val kind:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                // This check only skips the action when the fragment is detached; the clipboard
                // and toast then use the application context.
                if (fragment.context != null) {
                    val cm = AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("label", "10000000"))
                    Toast.makeText(AppContextHolder.context, "已复制QQ号", Toast.LENGTH_SHORT).show()
                }
            }
            else -> fragment.context?.let { it.startActivity(Intent(it, FeedbackActivity::class.java)) }
        }
    }
}
