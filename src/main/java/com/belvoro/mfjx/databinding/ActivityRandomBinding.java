/*
 * Binds the random screen: three text views and a RubikVerticalView, all under a LinearLayout
 * root. inflate creates the layout without a parent and hands it to bind. bind checks each
 * required child in sequence and builds the binding only when every one is present. Otherwise it
 * throws, naming the first id that is absent.
 */
package com.belvoro.mfjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvoro.mfjx.R;
import com.belvoro.mfjx.ui.views.RubikVerticalView;

/**
 * Views of activity_random.
 */
public final class ActivityRandomBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts its argument to LinearLayout, so passing a root of
     * another type throws a ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView contentText;
    public final TextView primaryActionText;
    public final RubikVerticalView rubikView;
    public final TextView secondaryActionText;

    public ActivityRandomBinding(LinearLayout rootView, TextView contentText, TextView primaryActionText, RubikVerticalView rubikView, TextView secondaryActionText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.primaryActionText = primaryActionText;
        this.rubikView = rubikView;
        this.secondaryActionText = secondaryActionText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRandomBinding inflate(LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the root element are not resolved against a
        // container, and the returned tree is not attached anywhere.
        return bind(inflater.inflate(R.layout.activity_random, null, false));
    }

    public static ActivityRandomBinding bind(View rootView) {
        int id;
        // The labelled block acts as a single exit for every failed lookup. Each break skips the
        // constructor call and falls through to the throw below, with id still naming the view
        // that was missing.
        missingId: {
            id = R.id.content_text;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.primary_action_text;
            TextView primaryActionText = ViewBindings.findChildViewById(rootView, id);
            if (primaryActionText == null) {
                break missingId;
            }
            id = R.id.rubik_view;
            RubikVerticalView rubikView = ViewBindings.findChildViewById(rootView, id);
            if (rubikView == null) {
                break missingId;
            }
            id = R.id.secondary_action_text;
            TextView secondaryActionText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionText == null) {
                break missingId;
            }
            // The arguments follow the constructor's parameter order. contentText,
            // primaryActionText and secondaryActionText share the TextView type, so swapping two
            // of them still compiles but binds the wrong views.
            return new ActivityRandomBinding((LinearLayout) rootView, contentText, primaryActionText, rubikView, secondaryActionText);
        }
        // When several views are missing, only the first in lookup order is reported:
        // content_text, then primary_action_text, rubik_view and secondary_action_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
