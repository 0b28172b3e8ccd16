/*
 * Holds the time fragment's ConstraintLayout root, two item layouts and two ad frames.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_time; TimeFragment looks them up and passes them in.
 */
public final class FragmentTimeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final ConstraintLayout rlItem2;
    public final FrameLayout relAdContainer;
    public final ConstraintLayout rlItem3;

    /**
     * The parameters alternate between two pairs of the same type: adContainer and relAdContainer
     * are FrameLayout, and rlItem2 and rlItem3 are ConstraintLayout. Swapping either pair compiles
     * but binds the wrong view.
     */
    public FragmentTimeBinding(ConstraintLayout rootView, FrameLayout adContainer, ConstraintLayout rlItem2, FrameLayout relAdContainer, ConstraintLayout rlItem3) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.rlItem2 = rlItem2;
        this.relAdContainer = relAdContainer;
        this.rlItem3 = rlItem3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
