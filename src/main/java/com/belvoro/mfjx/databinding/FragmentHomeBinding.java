/*
 * Holds the home fragment's ConstraintLayout root together with an ad frame, an entry card, a
 * knowledge RecyclerView, four entry layouts and an entry image. The fields are public and final,
 * set once by the constructor.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_home; HomeFragment looks them up and passes them in.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout. entryCard has the same type.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final ConstraintLayout entryCard;
    public final RecyclerView knowledgeList;
    public final RelativeLayout firstEntry;
    public final RelativeLayout secondEntry;
    public final RelativeLayout thirdEntry;
    public final RelativeLayout fourthEntry;
    public final ImageView entryImage;

    /**
     * firstEntry through fourthEntry share the RelativeLayout type, and entryCard shares the
     * root's type. Any of these can be swapped in the call without a compile error, so the
     * argument order must follow the parameter order.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, FrameLayout adContainer, ConstraintLayout entryCard, RecyclerView knowledgeList, RelativeLayout firstEntry, RelativeLayout secondEntry, RelativeLayout thirdEntry, RelativeLayout fourthEntry, ImageView entryImage) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.entryCard = entryCard;
        this.knowledgeList = knowledgeList;
        this.firstEntry = firstEntry;
        this.secondEntry = secondEntry;
        this.thirdEntry = thirdEntry;
        this.fourthEntry = fourthEntry;
        this.entryImage = entryImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
