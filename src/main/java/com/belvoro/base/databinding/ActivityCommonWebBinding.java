/*
 * Holds the four child views of the common web layout next to its LinearLayout root. inflate
 * builds the layout without a parent and hands it to bind. bind looks up each view by id in turn
 * and returns a binding only when every one is found.
 */
package com.belvoro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvoro.base.R;

/**
 * Views of activity_common_web.
 */
public final class ActivityCommonWebBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView meItemTitle;
    public final View statusBar;
    public final WebView webView;

    public ActivityCommonWebBinding(LinearLayout rootView, ImageView ivBack, TextView meItemTitle, View statusBar, WebView webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.meItemTitle = meItemTitle;
        this.statusBar = statusBar;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCommonWebBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_common_web, null, false));
    }

    public static ActivityCommonWebBinding bind(View rootView) {
        int id;
        // Each step writes its id to id before searching. On the first missing view the break
        // leaves that id for the error message, and the later views are not searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.me_item_title;
            TextView meItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (meItemTitle == null) {
                break missingId;
            }
            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The cast assumes the given root is a LinearLayout. Any other view type throws
            // ClassCastException here.
            return new ActivityCommonWebBinding((LinearLayout) rootView, ivBack, meItemTitle, statusBar, webView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // exception names the missing view, for example the web view's entry when web_view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
