/*
 * Binding that wraps a LinearLayout root and a FrameLayout container supplied by the caller, with
 * getRoot returning the root. There is no inflate or bind method, so the views must be found
 * elsewhere first.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityMagiccubeTypeBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final FrameLayout frameContainer;

    public ActivityMagiccubeTypeBinding(
        LinearLayout linearLayout, FrameLayout frameLayout) {
        this.rootLayout = linearLayout;
        this.frameContainer = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
