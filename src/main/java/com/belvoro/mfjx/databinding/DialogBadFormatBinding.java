/*
 * Holds the bad-format dialog's ConstraintLayout root along with its title, content and close text
 * views.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_bad_format; BadFormatDialog looks them up and passes them in.
 */
public final class DialogBadFormatBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView closeButton;
    public final TextView contentText;
    public final TextView titleText;

    /**
     * All three children are TextView, so the argument order alone decides which field gets which
     * view. A swapped pair compiles and binds the wrong text.
     */
    public DialogBadFormatBinding(ConstraintLayout rootView, TextView closeButton, TextView contentText, TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
