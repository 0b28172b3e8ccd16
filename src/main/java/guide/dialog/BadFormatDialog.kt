/*
 * Shows a fixed error dialog saying the cube colours form an invalid state and asking the user to
 * check the colours again. onCreate inflates the layout, requires three child TextViews, wraps
 * them in a DialogBadFormatBinding, and only then sets the content and the two fixed strings. The
 * close button's click goes to a MultiClickListener that is given this dialog.
 */
package guide.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.listeners.MultiClickListener
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.DialogBadFormatBinding

class BadFormatDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    /**
     * Assigned only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: DialogBadFormatBinding

    private val invalidFormatTitle: String = "无效的魔方形态"

    private val invalidFormatHint: String = "请再次确定魔方颜色！"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 加载布局并绑定视图，缺少视图时抛出异常
        val view = layoutInflater.inflate(R.layout.dialog_bad_format, null, false)
        val closeButton = ViewBindings.findChildViewById<TextView>(view, 2131296481)
            ?: throw missingView(view, 2131296481)
        val contentText = ViewBindings.findChildViewById<TextView>(view, 2131297876)
            ?: throw missingView(view, 2131297876)
        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131297994)
            ?: throw missingView(view, 2131297994)
        // The root must be a ConstraintLayout; any other root type throws ClassCastException.
        val layout = view as ConstraintLayout
        viewBinding = DialogBadFormatBinding(layout, closeButton, contentText, titleText)
        setContentView(layout)
        // The text is set after setContentView, once the binding exists.
        viewBinding.titleText.setText(invalidFormatTitle)
        viewBinding.contentText.setText(invalidFormatHint)
        viewBinding.closeButton.setOnClickListener(MultiClickListener(this, 2))
    }

    /**
     * getResourceName throws Resources.NotFoundException when the id is not a known resource.
     */
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
