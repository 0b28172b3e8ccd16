/*
 * Feedback screen with three type options, title and content fields and a submit button.
 * setupListeners attaches click listeners and text watchers, and setupView marks the first option
 * as selected. updateTypeSelection sets the selected option, and updateSubmitButton enables submit
 * only when both fields hold text. The lateinit binding must be inflated by createView before the
 * other methods touch it.
 */
package com.alledex.base.common

import android.util.Log
import android.view.View
import android.widget.TextView
import com.belvoro.base.R
import com.belvoro.base.databinding.ActivityFeedbackBinding
import debug.DebugConfig
import app.listeners.ContentTextWatcher
import app.listeners.TitleTextWatcher
import options.OptionClickListener

class FeedBackActivity : BaseActivity() {
    lateinit var binding: ActivityFeedbackBinding

    /**
     * Selects the option whose number from 1 to 3 equals type and clears the others, so any other
     * value clears all three.
     */
    fun updateTypeSelection(type: Int) {
        binding.tvOption1.isSelected = type == 1
        binding.tvOption2.isSelected = type == 2
        binding.tvOption3.isSelected = type == 3
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * JvmStatic makes it callable as a static method; whitespace-only input counts as filled
         * because only emptiness is checked.
         */
        @JvmStatic
        fun updateSubmitButton(activity: FeedBackActivity) {
            val title = activity.binding.etTitle.text.toString()
            val content = activity.binding.etContent.text.toString()
            val enable = title.isNotEmpty() && content.isNotEmpty()
            activity.binding.btnSubmit.isEnabled = enable
        }
    }

    override fun setupView() {
        applyImmersiveMode()

        // Looked up with a null-safe call, so a layout without this title view is skipped
        // silently.
        findViewById<TextView>(R.id.me_item_title)?.setText(R.string.text_feedback)
        "onEvent..>page_feedback".let { if (DebugConfig.logEnabled) Log.d("AdAppLogUtil", it) }
        // Only the first flag is set here, not through updateTypeSelection, so the other options
        // keep their layout state.
        binding.tvOption1.isSelected = true
    }

    override fun setupListeners() {
        binding.tvOption1.setOnClickListener(OptionClickListener(this, 0))
        binding.tvOption2.setOnClickListener(OptionClickListener(this, 1))
        binding.tvOption3.setOnClickListener(OptionClickListener(this, 2))

        binding.btnSubmit.setOnClickListener(OptionClickListener(this, 3))

        binding.etContent.addTextChangedListener(ContentTextWatcher(this, 1))

        binding.etTitle.addTextChangedListener(TitleTextWatcher(this, binding, 1))
    }

    override fun createView(): View {
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }
}
