package com.belvoro.mfjx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The single sticker view of view_rubik_block; RubikBlockView passes the inflated view as both root and rlView.
 */
public final class ViewRubikBlockBinding implements ViewBinding {
    private final View rootView;
    public final View rlView;

    public ViewRubikBlockBinding(View rootView, View rlView) {
        this.rootView = rootView;
        this.rlView = rlView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
