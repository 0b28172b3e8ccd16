/*
 * Holds one competition row: an icon, a rating bar, a name and a description.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of item_saishi1; the root is also kept as rlRoot. SaiShiItemBinder looks them up and passes them in.
 */
public final class ItemSaishi1Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView ivIcon;
    public final RatingBar ratingBar;
    /**
     * Of type RelativeLayout, like rootView. Code can reach the row container through either
     * field.
     */
    public final RelativeLayout rlRoot;
    public final TextView tvName;
    public final TextView tvDesc;

    /**
     * tvName and tvDesc are both TextView, and rootView and rlRoot are both RelativeLayout, so the
     * compiler cannot catch either pair being passed in swapped positions.
     */
    public ItemSaishi1Binding(RelativeLayout rootView, ImageView ivIcon, RatingBar ratingBar, RelativeLayout rlRoot, TextView tvName, TextView tvDesc) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ratingBar = ratingBar;
        this.rlRoot = rlRoot;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
