/*
 * Binds the activity_knowledge layout. inflate creates the layout and passes its root to bind,
 * which looks up the required recycler_list child and wraps both views in a new binding. If that
 * child is missing, bind fails at once instead of returning a binding with a null list.
 */
package com.belvoro.mfjx.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvoro.mfjx.R;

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

    public static ActivityKnowledgeBinding inflate(LayoutInflater inflater) {
        // The null parent and false flag leave the inflated root detached, so the caller must
        // attach it, for example as content.
        return bind(inflater.inflate(R.layout.activity_knowledge, null, false));
    }

    public static ActivityKnowledgeBinding bind(View rootView) {
        int id = R.id.recycler_list;
        RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // The message ends with the full resource name of the missing ID, which points
            // straight at the layout that lacks the view.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new ActivityKnowledgeBinding((ConstraintLayout) rootView, recyclerList);
    }
}
