/*
 * Wraps the inflated activity_tips root in a binding without looking up any child views. inflate
 * casts that root to LinearLayout, so a layout with a different root type would throw
 * ClassCastException.
 */
package com.belvoro.mfjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.belvoro.mfjx.R;

/**
 * Holds only the root of activity_tips; the tutorial text in it is static.
 */
public final class ActivityTipsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public ActivityTipsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityTipsBinding inflate(LayoutInflater inflater) {
        // The root is inflated with no parent and is left unattached, so the caller must add it to
        // the screen.
        return new ActivityTipsBinding((LinearLayout) inflater.inflate(R.layout.activity_tips, null, false));
    }
}
