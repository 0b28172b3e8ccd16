/*
 * Binds one cube face, a LinearLayout holding nine RubikBlockView stickers in rows of three. bind
 * works on a tree the caller has already inflated. It looks up the nine stickers first and then
 * the two row layouts, all by id. It either returns a binding with every reference set or throws,
 * naming the first id it could not find. The sticker fields let callers address a face cell by its
 * position (top-left, center, bottom-right and so on) instead of by index.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvoro.mfjx.R;
import com.belvoro.mfjx.ui.views.RubikBlockView;

/**
 * The nine stickers of view_rubik_face in rows of three.
 */
public final class ViewRubikFaceBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so a face root of another type
     * throws a ClassCastException.
     */
    private final LinearLayout rootView;
    public final RubikBlockView blockBottom;
    public final RubikBlockView blockBottomLeft;
    public final RubikBlockView blockBottomRight;
    public final RubikBlockView blockCenter;
    public final RubikBlockView blockLeft;
    public final RubikBlockView blockRight;
    public final RubikBlockView blockTop;
    public final RubikBlockView blockTopLeft;
    public final RubikBlockView blockTopRight;
    /**
     * rowBottom and rowMiddle are bound as the containers of the lower two rows. They are looked
     * up after all nine stickers.
     */
    public final LinearLayout rowBottom;
    public final LinearLayout rowMiddle;

    /**
     * Nine parameters share the RubikBlockView type, and rowBottom and rowMiddle share
     * LinearLayout. The argument order in bind must follow this list exactly: bottom, bottomLeft,
     * bottomRight, center, left, right, top, topLeft, topRight. A swap would place colours on the
     * wrong cell without any error.
     */
    public ViewRubikFaceBinding(LinearLayout rootView, RubikBlockView blockBottom, RubikBlockView blockBottomLeft, RubikBlockView blockBottomRight, RubikBlockView blockCenter, RubikBlockView blockLeft, RubikBlockView blockRight, RubikBlockView blockTop, RubikBlockView blockTopLeft, RubikBlockView blockTopRight, LinearLayout rowBottom, LinearLayout rowMiddle) {
        this.rootView = rootView;
        this.blockBottom = blockBottom;
        this.blockBottomLeft = blockBottomLeft;
        this.blockBottomRight = blockBottomRight;
        this.blockCenter = blockCenter;
        this.blockLeft = blockLeft;
        this.blockRight = blockRight;
        this.blockTop = blockTop;
        this.blockTopLeft = blockTopLeft;
        this.blockTopRight = blockTopRight;
        this.rowBottom = rowBottom;
        this.rowMiddle = rowMiddle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Takes an existing face root, typically one RubikFaceView has inflated, and resolves its
     * eleven children by id.
     */
    public static ViewRubikFaceBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup. When a break leaves the block, id names the view
        // that came back null. If, for example, block_center and block_top were both absent,
        // block_center would be reported, because it is checked first.
        missingId: {
            id = R.id.block_bottom;
            RubikBlockView blockBottom = ViewBindings.findChildViewById(rootView, id);
            if (blockBottom == null) {
                break missingId;
            }
            id = R.id.block_bottom_left;
            RubikBlockView blockBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (blockBottomLeft == null) {
                break missingId;
            }
            id = R.id.block_bottom_right;
            RubikBlockView blockBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (blockBottomRight == null) {
                break missingId;
            }
            id = R.id.block_center;
            RubikBlockView blockCenter = ViewBindings.findChildViewById(rootView, id);
            if (blockCenter == null) {
                break missingId;
            }
            id = R.id.block_left;
            RubikBlockView blockLeft = ViewBindings.findChildViewById(rootView, id);
            if (blockLeft == null) {
                break missingId;
            }
            id = R.id.block_right;
            RubikBlockView blockRight = ViewBindings.findChildViewById(rootView, id);
            if (blockRight == null) {
                break missingId;
            }
            id = R.id.block_top;
            RubikBlockView blockTop = ViewBindings.findChildViewById(rootView, id);
            if (blockTop == null) {
                break missingId;
            }
            id = R.id.block_top_left;
            RubikBlockView blockTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (blockTopLeft == null) {
                break missingId;
            }
            id = R.id.block_top_right;
            RubikBlockView blockTopRight = ViewBindings.findChildViewById(rootView, id);
            if (blockTopRight == null) {
                break missingId;
            }
            id = R.id.row_bottom;
            LinearLayout rowBottom = ViewBindings.findChildViewById(rootView, id);
            if (rowBottom == null) {
                break missingId;
            }
            id = R.id.row_middle;
            LinearLayout rowMiddle = ViewBindings.findChildViewById(rootView, id);
            if (rowMiddle == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeeded. The arguments are in the same order
            // as the constructor's parameters.
            return new ViewRubikFaceBinding((LinearLayout) rootView, blockBottom, blockBottomLeft, blockBottomRight, blockCenter, blockLeft, blockRight, blockTop, blockTopLeft, blockTopRight, rowBottom, rowMiddle);
        }
        // The id that failed is turned into its resource name for the NullPointerException
        // message, so a missing row_middle is reported by name, not by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
