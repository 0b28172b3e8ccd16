/*
 * Binding that wraps a ConstraintLayout root and a FrameLayout container, both passed in by the
 * caller, and returns that root from getRoot. It has no inflate or bind method, so it can only be
 * built from views the caller already has.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityGongShiBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;

    public ActivityGongShiBinding(
        ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.rootLayout = constraintLayout;
        this.frameContainer = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
