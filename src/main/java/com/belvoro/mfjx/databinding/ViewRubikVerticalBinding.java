/*
 * Binds the cube net: a GridLayout root with one RubikFaceView per colour. bind takes a tree that
 * has already been inflated and finds the six faces by id in a fixed order. It either builds the
 * binding or throws, naming the first face id that is absent. Callers reach a face through its
 * colour-named field, not through its grid position.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvoro.mfjx.R;
import com.belvoro.mfjx.ui.views.RubikFaceView;

/**
 * The six faces of view_rubik_vertical, laid out as an unfolded cube net.
 */
public final class ViewRubikVerticalBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to GridLayout, so a root of another type fails
     * with ClassCastException.
     */
    private final GridLayout rootView;
    public final RubikFaceView faceBlue;
    public final RubikFaceView faceGreen;
    public final RubikFaceView faceOrange;
    public final RubikFaceView faceRed;
    public final RubikFaceView faceWhite;
    public final RubikFaceView faceYellow;

    /**
     * All six face parameters are RubikFaceView. A misordered call compiles but would, for
     * example, draw the red face's colours into the position bound as faceBlue.
     */
    public ViewRubikVerticalBinding(GridLayout rootView, RubikFaceView faceBlue, RubikFaceView faceGreen, RubikFaceView faceOrange, RubikFaceView faceRed, RubikFaceView faceWhite, RubikFaceView faceYellow) {
        this.rootView = rootView;
        this.faceBlue = faceBlue;
        this.faceGreen = faceGreen;
        this.faceOrange = faceOrange;
        this.faceRed = faceRed;
        this.faceWhite = faceWhite;
        this.faceYellow = faceYellow;
    }

    @Override // androidx.viewbinding.ViewBinding
    public GridLayout getRoot() {
        return this.rootView;
    }

    /**
     * Resolves the six faces in the order blue, green, orange, red, white, yellow. That order
     * decides which face is named when more than one is missing.
     */
    public static ViewRubikVerticalBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.face_blue;
            RubikFaceView faceBlue = ViewBindings.findChildViewById(rootView, id);
            if (faceBlue == null) {
                break missingId;
            }
            id = R.id.face_green;
            RubikFaceView faceGreen = ViewBindings.findChildViewById(rootView, id);
            if (faceGreen == null) {
                break missingId;
            }
            id = R.id.face_orange;
            RubikFaceView faceOrange = ViewBindings.findChildViewById(rootView, id);
            if (faceOrange == null) {
                break missingId;
            }
            id = R.id.face_red;
            RubikFaceView faceRed = ViewBindings.findChildViewById(rootView, id);
            if (faceRed == null) {
                break missingId;
            }
            id = R.id.face_white;
            RubikFaceView faceWhite = ViewBindings.findChildViewById(rootView, id);
            if (faceWhite == null) {
                break missingId;
            }
            id = R.id.face_yellow;
            RubikFaceView faceYellow = ViewBindings.findChildViewById(rootView, id);
            if (faceYellow == null) {
                break missingId;
            }
            // Reached only when every face was found. The arguments follow the constructor's
            // parameter order.
            return new ViewRubikVerticalBinding((GridLayout) rootView, faceBlue, faceGreen, faceOrange, faceRed, faceWhite, faceYellow);
        }
        // The stored id is the one whose lookup returned null. Its resource name becomes part of
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
