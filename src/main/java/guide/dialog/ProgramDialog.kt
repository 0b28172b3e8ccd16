/*
 * Shows a dialog with a block of text passed in at construction, plus copy and close buttons.
 * onCreate inflates the layout, requires four child TextViews, binds three of them, sets the
 * content and wires both buttons to DialogButtonListener. Action 0 copies and action 1 closes; the
 * listener reads content back through the public property.
 */
package guide.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.DialogProgramBinding

class ProgramDialog(context: Context, val content: String) : Dialog(context, R.style.DialogTheme) {

    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: DialogProgramBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 加载布局并绑定视图，缺少视图时抛出异常
        val view = layoutInflater.inflate(R.layout.dialog_program, null, false)
        val closeButton = ViewBindings.findChildViewById<TextView>(view, 2131296481)
            ?: throw missingView(view, 2131296481)
        val copyButton = ViewBindings.findChildViewById<TextView>(view, 2131296513)
            ?: throw missingView(view, 2131296513)
        val contentText = ViewBindings.findChildViewById<TextView>(view, 2131297876)
            ?: throw missingView(view, 2131297876)
        // This view is looked up only to require its presence; it is not kept, and the binding has
        // no field for it.
        ViewBindings.findChildViewById<TextView>(view, 2131297994)
            ?: throw missingView(view, 2131297994)
        // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
        val layout = view as ConstraintLayout
        viewBinding = DialogProgramBinding(layout, closeButton, copyButton, contentText)
        setContentView(layout)
        viewBinding.contentText.text = content
        // Both buttons share the listener class and differ only by action code, which selects copy
        // (0) or dismiss (1).
        viewBinding.copyButton.setOnClickListener(DialogButtonListener(this, 0))
        viewBinding.closeButton.setOnClickListener(DialogButtonListener(this, 1))
    }

    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
