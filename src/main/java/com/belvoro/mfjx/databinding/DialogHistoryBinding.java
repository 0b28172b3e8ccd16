/*
 * Holds the history dialog's LinearLayout root, a close icon and five text views for count, best,
 * average, middle and halfway times.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_history; CubeHistoryDialog looks them up and passes them in.
 */
public final class DialogHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The only ImageView. The other five children share the TextView type.
     */
    public final ImageView closeIcon;
    public final TextView averageTimeText;
    public final TextView middleTimeText;
    public final TextView halfwayTimeText;
    public final TextView countText;
    public final TextView bestTimeText;

    /**
     * The five TextView parameters are interchangeable to the compiler. Passing them out of order
     * fills, for example, bestTimeText with the count view, and nothing flags it.
     */
    public DialogHistoryBinding(LinearLayout rootView, ImageView closeIcon, TextView averageTimeText, TextView middleTimeText, TextView halfwayTimeText, TextView countText, TextView bestTimeText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.averageTimeText = averageTimeText;
        this.middleTimeText = middleTimeText;
        this.halfwayTimeText = halfwayTimeText;
        this.countText = countText;
        this.bestTimeText = bestTimeText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
