/*
 * Handles the copy and close buttons of ProgramDialog: action 0 copies the dialog's content to the
 * clipboard, and any other value dismisses it.
 */
package guide.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import appcontext.AppContextHolder

/**
 * 程序弹窗按钮点击：0 复制内容，其余关闭弹窗
 */
class DialogButtonListener(private val dialog: ProgramDialog, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The clipboard service is taken from the application context held by
                // AppContextHolder, not from the dialog's own context.
                val clipboard = AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", dialog.content)
                // Replaces whatever is on the system clipboard; the dialog stays open after
                // copying.
                clipboard.setPrimaryClip(clip)
                Toast.makeText(AppContextHolder.context, "已复制", Toast.LENGTH_SHORT).show()
            }

            else -> dialog.dismiss()
        }
    }
}
