/*
 * Feedback form with title and content fields and a submit button. createRootView checks the
 * layout's required views one after another and builds ActivityFeedbackBinding. initView then uses
 * that binding to add a click listener to the submit button and text watchers to both fields.
 * viewBinding is lateinit, so createRootView must succeed before initView or updateSubmitEnabled
 * read it. Otherwise UninitializedPropertyAccessException is thrown.
 */
package com.belvoro.mfjx.ui.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.listeners.ContentTextWatcher
import app.listeners.MultiClickListener
import app.listeners.TitleTextWatcher
import com.belvoro.base.databinding.MergeToolbarBinding
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ActivityFeedbackBinding
import com.alledex.base.common.BaseActivity

class FeedbackActivity : BaseActivity() {

    lateinit var viewBinding: ActivityFeedbackBinding


    override fun initData() {
        setupToolbar()
        // The safe call means a layout without toolbar_title leaves the title unset instead of
        // failing.
        findViewById<TextView?>(R.id.toolbar_title)?.setText(R.string.text_feedback)
    }

    override fun initView() {
       viewBinding.submitButton.setOnClickListener(MultiClickListener(this, 0))
        viewBinding.contentEdit.addTextChangedListener(ContentTextWatcher(this, 0))
        viewBinding.titleEdit.addTextChangedListener(TitleTextWatcher(this, viewBinding, 0))

    }

    override fun createRootView(): View {
        val view = layoutInflater.inflate(R.layout.activity_feedback, null, false)
        // missingId is set to each ID just before its lookup, so when a lookup fails it still
        // holds that ID for the error at the end.
        var missingId = 2131296499
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) != null) {
            missingId = 2131296500
            val titleEdit = ViewBindings.findChildViewById<EditText>(view, missingId)
            if (titleEdit != null) {
                missingId = 2131296684
                val textView = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (textView != null) {
                    missingId = 2131297541
                    val contentEdit = ViewBindings.findChildViewById<EditText>(view, missingId)
                    if (contentEdit != null) {
                        missingId = 2131297542
                        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                            missingId = 2131297731
                            val submitButton = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (submitButton != null) {
                                missingId = 2131297808
                                val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
                                if (toolbarView != null) {
                                    // The merged toolbar is passed to its own bind, and the
                                    // returned binding is not kept.
                                    MergeToolbarBinding.bind(toolbarView)
                                    val root = view as ConstraintLayout
                                    // Only five of the checked views go into the binding; those at
                                    // 2131296499 and 2131297542 are checked but not stored.
                                    viewBinding = ActivityFeedbackBinding(root, titleEdit, textView, contentEdit, submitButton)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun updateSubmitEnabled(activity: FeedbackActivity) {
            val titleText = activity.viewBinding.titleEdit.text.toString()
            val contentText = activity.viewBinding.contentEdit.text.toString()
            // Example: title "a" with empty content gives false and disables the button. Text of
            // only spaces counts as non-empty.
            val enabled = contentText.isNotEmpty() && titleText.isNotEmpty()
            activity.viewBinding.submitButton.isEnabled = enabled
        }

    }
}
