/*
 * Binds the back arrow and title of the shared toolbar inside its RelativeLayout root. bind is its
 * only factory, so it takes a view that is already inflated. BaseActivity reaches the same iv_back
 * and toolbar_title ids through findViewById.
 */
package com.belvoro.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvoro.base.R;

/**
 * Views of merge_toolbar, the title bar that screens include.
 */
public final class MergeToolbarBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView ivBack;
    public final TextView toolbarTitle;

    public MergeToolbarBinding(RelativeLayout rootView, ImageView ivBack, TextView toolbarTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.toolbarTitle = toolbarTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be the toolbar's RelativeLayout itself, not the screen around it, or the final
     * cast fails. A missing iv_back or toolbar_title throws with that id's resource name.
     */
    public static MergeToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            return new MergeToolbarBinding((RelativeLayout) rootView, ivBack, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
