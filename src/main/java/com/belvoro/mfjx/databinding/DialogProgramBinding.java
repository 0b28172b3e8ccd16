/*
 * Holds the program dialog's ConstraintLayout root and its close, copy and content text views.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_program; ProgramDialog looks them up and passes them in.
 */
public final class DialogProgramBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView closeButton;
    public final TextView copyButton;
    public final TextView contentText;

    /**
     * closeButton, copyButton and contentText are all TextView, so their positions in the call
     * must match the parameter order, or each field gets another view.
     */
    public DialogProgramBinding(ConstraintLayout rootView, TextView closeButton, TextView copyButton, TextView contentText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.copyButton = copyButton;
        this.contentText = contentText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
