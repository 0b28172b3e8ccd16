/*
 * Holds typed references to the four named child views of the program-list screen and to its
 * FrameLayout root. inflate builds the view tree from the layout and passes it to bind. bind looks
 * up each child by id in a fixed order. It either returns a filled binding or throws, naming the
 * first id it could not find. All fields are final, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.belvoro.mfjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvoro.mfjx.R;
import com.belvoro.mfjx.customview.RotateImageView;

/**
 * Views of activity_program_list; loadingLayout covers the list until the solutions arrive.
 */
public final class ActivityProgramListBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts whatever view it is given to FrameLayout, so a root of any
     * other type fails with a ClassCastException before the binding exists.
     */
    private final FrameLayout rootView;
    public final FrameLayout adContainer;
    public final LinearLayout loadingLayout;
    public final RecyclerView programList;
    public final RotateImageView rotateImage;

    public ActivityProgramListBinding(FrameLayout rootView, FrameLayout adContainer, LinearLayout loadingLayout, RecyclerView programList, RotateImageView rotateImage) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.loadingLayout = loadingLayout;
        this.programList = programList;
        this.rotateImage = rotateImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityProgramListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree comes back detached, and the caller
        // has to attach it itself.
        return bind(inflater.inflate(R.layout.activity_program_list, null, false));
    }

    public static ActivityProgramListBinding bind(View rootView) {
        int id;
        // id is set before every lookup. After a break out of this block it still holds the id
        // that came back null, which the message below reports.
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.loading_layout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = R.id.program_list;
            RecyclerView programList = ViewBindings.findChildViewById(rootView, id);
            if (programList == null) {
                break missingId;
            }
            id = R.id.rotate_image;
            RotateImageView rotateImage = ViewBindings.findChildViewById(rootView, id);
            if (rotateImage == null) {
                break missingId;
            }
            // Reached only when all four lookups returned a view.
            return new ActivityProgramListBinding((FrameLayout) rootView, adContainer, loadingLayout, programList, rotateImage);
        }
        // getResourceName turns the int id into its full resource name. A missing program_list,
        // for example, is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
