/*
 * Binds the timer screen: twelve views, among them buttons, labels, two hand images, a progress
 * bar and two panels, all under a LinearLayout root. inflate creates the layout with no parent and
 * passes the tree to bind. bind checks every required child in a fixed sequence. bind returns a
 * binding only if all twelve are found; otherwise it throws, naming the first id in that sequence
 * that is missing. Every field is final and filled once by the constructor.
 */
package com.belvoro.mfjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvoro.mfjx.R;

/**
 * Views of activity_timer.
 */
public final class ActivityTimerBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout without a check, so a root of
     * another type throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView backButton;
    public final TextView elapsedText;
    public final TextView hintText;
    public final TextView historyButton;
    public final LinearLayout idlePanel;
    public final ImageView leftHand;
    public final ProgressBar progressBar;
    public final TextView resetButton;
    public final ImageView rightHand;
    public final TextView saveButton;
    public final TextView timeText;
    public final LinearLayout timerPanel;

    /**
     * Six of the parameters are TextView, two are ImageView and two are LinearLayout. Same-typed
     * arguments can be swapped without a compile error, so the order here has to stay matched to
     * the call in bind, or fields such as saveButton and resetButton will point at each other's
     * views.
     */
    public ActivityTimerBinding(LinearLayout rootView, TextView backButton, TextView elapsedText, TextView hintText, TextView historyButton, LinearLayout idlePanel, ImageView leftHand, ProgressBar progressBar, TextView resetButton, ImageView rightHand, TextView saveButton, TextView timeText, LinearLayout timerPanel) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.elapsedText = elapsedText;
        this.hintText = hintText;
        this.historyButton = historyButton;
        this.idlePanel = idlePanel;
        this.leftHand = leftHand;
        this.progressBar = progressBar;
        this.resetButton = resetButton;
        this.rightHand = rightHand;
        this.saveButton = saveButton;
        this.timeText = timeText;
        this.timerPanel = timerPanel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTimerBinding inflate(LayoutInflater inflater) {
        // The tree is created without a parent and not attached, so the caller places getRoot into
        // its window or container.
        return bind(inflater.inflate(R.layout.activity_timer, null, false));
    }

    public static ActivityTimerBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first. Breaking out leaves id on the view that returned null,
        // so the error names exactly that view.
        missingId: {
            id = R.id.back_button;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.elapsed_text;
            TextView elapsedText = ViewBindings.findChildViewById(rootView, id);
            if (elapsedText == null) {
                break missingId;
            }
            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.history_button;
            TextView historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }
            id = R.id.idle_panel;
            LinearLayout idlePanel = ViewBindings.findChildViewById(rootView, id);
            if (idlePanel == null) {
                break missingId;
            }
            id = R.id.left_hand;
            ImageView leftHand = ViewBindings.findChildViewById(rootView, id);
            if (leftHand == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.reset_button;
            TextView resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.right_hand;
            ImageView rightHand = ViewBindings.findChildViewById(rootView, id);
            if (rightHand == null) {
                break missingId;
            }
            id = R.id.save_button;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.timer_panel;
            LinearLayout timerPanel = ViewBindings.findChildViewById(rootView, id);
            if (timerPanel == null) {
                break missingId;
            }
            // Reached only after all twelve lookups succeeded. The argument order mirrors the
            // constructor's parameters one for one.
            return new ActivityTimerBinding((LinearLayout) rootView, backButton, elapsedText, hintText, historyButton, idlePanel, leftHand, progressBar, resetButton, rightHand, saveButton, timeText, timerPanel);
        }
        // If several views are absent, only the earliest in the sequence is named, starting from
        // back_button and ending at timer_panel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
