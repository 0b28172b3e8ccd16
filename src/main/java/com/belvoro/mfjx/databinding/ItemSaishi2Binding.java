/*
 * Binding whose only view is a FrameLayout given to the constructor, which getRoot also returns;
 * there is no inflate or bind method.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSaishi2Binding implements ViewBinding {
    public final FrameLayout rootFrame;

    public ItemSaishi2Binding(
        FrameLayout frameLayout) {
        this.rootFrame = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootFrame;
    }
}
