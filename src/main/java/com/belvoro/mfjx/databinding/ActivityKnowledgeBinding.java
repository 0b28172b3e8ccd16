package com.belvoro.mfjx.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps a constraint-layout root and a RecyclerView; getRoot returns the root passed in, not the
 * list.
 */
public final class ActivityKnowledgeBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerList;

    public ActivityKnowledgeBinding(
        ConstraintLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
