/*
 * Holds the world-records screen's RelativeLayout root, its RecyclerView and its ad frame.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_world_records; WorldRecordsActivity looks them up and passes them in.
 */
public final class ActivityWorldRecordsBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;

    /**
     * Does no lookups or null checks, so each field holds exactly what the caller passed in.
     */
    public ActivityWorldRecordsBinding(RelativeLayout rootView, RecyclerView recyclerView, FrameLayout adContainer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
    }

    /**
     * Returns the root stored by the constructor, typed as RelativeLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
