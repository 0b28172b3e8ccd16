/*
 * Groups the feedback form's title and content fields, a text label and the submit button with the
 * ConstraintLayout root. The screen reaches each view through one object, and getRoot returns the
 * view to show.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_feedback; FeedbackActivity looks them up and passes them in.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText titleEdit;
    public final TextView textView;
    public final EditText contentEdit;
    public final TextView submitButton;

    /**
     * The arguments follow field order. The constructor stores them without lookups or null
     * checks.
     */
    public ActivityFeedbackBinding(ConstraintLayout rootView, EditText titleEdit, TextView textView, EditText contentEdit, TextView submitButton) {
        this.rootView = rootView;
        this.titleEdit = titleEdit;
        this.textView = textView;
        this.contentEdit = contentEdit;
        this.submitButton = submitButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
