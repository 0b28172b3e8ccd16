/*
 * Keeps each tab (home, mine and time) as a set of its ConstraintLayout, icon and label beside the
 * root layout, so the screen can restyle one tab's parts through a single object.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The three bottom tabs of activity_main_new; MainActivityNew looks them up and passes them in.
 */
public final class ActivityMainNewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout homeTab;
    public final ImageView homeIcon;
    public final TextView homeText;
    public final ConstraintLayout mineTab;
    public final ImageView mineIcon;
    public final TextView mineText;
    public final ConstraintLayout timeTab;
    public final ImageView timeIcon;
    public final TextView timeText;

    /**
     * The arguments come in tab order home, mine, time, and within each tab as layout, icon, text.
     * The constructor only stores them, so mixing up two arguments of the same type binds the
     * wrong tab without any error.
     */
    public ActivityMainNewBinding(ConstraintLayout rootView, ConstraintLayout homeTab, ImageView homeIcon, TextView homeText, ConstraintLayout mineTab, ImageView mineIcon, TextView mineText, ConstraintLayout timeTab, ImageView timeIcon, TextView timeText) {
        this.rootView = rootView;
        this.homeTab = homeTab;
        this.homeIcon = homeIcon;
        this.homeText = homeText;
        this.mineTab = mineTab;
        this.mineIcon = mineIcon;
        this.mineText = mineText;
        this.timeTab = timeTab;
        this.timeIcon = timeIcon;
        this.timeText = timeText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
