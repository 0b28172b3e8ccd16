/*
 * Groups the hand-input screen's views with its ConstraintLayout root: the colour list, the reset
 * and confirm buttons, and the RubikVerticalView. The screen reaches all four through one object.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvoro.mfjx.ui.views.RubikVerticalView;

/**
 * Views of activity_hands_input; HandsInputActivity looks them up and passes them in.
 */
public final class ActivityHandsInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView colorList;
    public final TextView resetButton;
    public final TextView confirmButton;
    public final RubikVerticalView rubikView;

    /**
     * Each reference is stored as given, with no lookup or check. getRoot returns the same
     * ConstraintLayout passed in here.
     */
    public ActivityHandsInputBinding(ConstraintLayout rootView, RecyclerView colorList, TextView resetButton, TextView confirmButton, RubikVerticalView rubikView) {
        this.rootView = rootView;
        this.colorList = colorList;
        this.resetButton = resetButton;
        this.confirmButton = confirmButton;
        this.rubikView = rubikView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
