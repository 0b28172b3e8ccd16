/*
 * Groups the history screen's views with its ConstraintLayout root: the record list, a frame
 * container, and two action layouts with their images. The screen reaches all six through one
 * object.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_history; HistoryActivity looks them up and passes them in.
 */
public final class ActivityHistoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout firstActionLayout;
    public final FrameLayout frameContainer;
    public final ImageView actionImage;
    public final RecyclerView recordList;
    public final ImageView secondImage;
    public final LinearLayout secondActionLayout;

    /**
     * The parameters follow field order. firstActionLayout comes before frameContainer and
     * actionImage, and secondImage comes before secondActionLayout. Swapping two arguments of the
     * same type still compiles but binds the wrong view.
     */
    public ActivityHistoryBinding(ConstraintLayout rootView, LinearLayout firstActionLayout, FrameLayout frameContainer, ImageView actionImage, RecyclerView recordList, ImageView secondImage, LinearLayout secondActionLayout) {
        this.rootView = rootView;
        this.firstActionLayout = firstActionLayout;
        this.frameContainer = frameContainer;
        this.actionImage = actionImage;
        this.recordList = recordList;
        this.secondImage = secondImage;
        this.secondActionLayout = secondActionLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
