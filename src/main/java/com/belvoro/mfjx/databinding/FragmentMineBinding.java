/*
 * Holds the mine fragment's ConstraintLayout root with four item layouts, an ad frame and a
 * version label.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_mine; MineFragment looks them up and passes them in.
 */
public final class FragmentMineBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout agreementItem;
    public final ConstraintLayout firstOptionItem;
    public final ConstraintLayout secondOptionItem;
    public final FrameLayout adContainer;
    public final ConstraintLayout policyItem;
    public final TextView versionText;

    /**
     * rootView, agreementItem, firstOptionItem, secondOptionItem and policyItem all take
     * ConstraintLayout. A misordered argument compiles silently and attaches a click or text to
     * the wrong row.
     */
    public FragmentMineBinding(ConstraintLayout rootView, ConstraintLayout agreementItem, ConstraintLayout firstOptionItem, ConstraintLayout secondOptionItem, FrameLayout adContainer, ConstraintLayout policyItem, TextView versionText) {
        this.rootView = rootView;
        this.agreementItem = agreementItem;
        this.firstOptionItem = firstOptionItem;
        this.secondOptionItem = secondOptionItem;
        this.adContainer = adContainer;
        this.policyItem = policyItem;
        this.versionText = versionText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
