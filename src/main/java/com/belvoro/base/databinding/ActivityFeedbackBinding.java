/*
 * Binds the base module's feedback form under a LinearLayout root: two edit fields, three option
 * labels, a title and a submit button. inflate creates the layout detached and passes it to bind.
 * bind resolves the seven ids in field order and either returns a complete binding or throws,
 * naming the first id it could not find.
 */
package com.belvoro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvoro.base.R;

/**
 * Views of activity_feed_back, the base module's feedback screen.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnSubmit;
    public final EditText etContent;
    public final EditText etTitle;
    public final TextView meItemTitle;
    public final TextView tvOption1;
    public final TextView tvOption2;
    public final TextView tvOption3;

    public ActivityFeedbackBinding(LinearLayout rootView, TextView btnSubmit, EditText etContent, EditText etTitle, TextView meItemTitle, TextView tvOption1, TextView tvOption2, TextView tvOption3) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.meItemTitle = meItemTitle;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root is returned unattached,
        // and the caller places it, for example through getRoot.
        return bind(inflater.inflate(R.layout.activity_feed_back, null, false));
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        int id;
        // id holds the id of the lookup in progress, so breaking out on a null result keeps the
        // first missing id for the message. For example, if et_title is absent, btn_submit and
        // et_content were found and the error names et_title.
        missingId: {
            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }
            id = R.id.me_item_title;
            TextView meItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (meItemTitle == null) {
                break missingId;
            }
            id = R.id.tv_option1;
            TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption1 == null) {
                break missingId;
            }
            id = R.id.tv_option2;
            TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption2 == null) {
                break missingId;
            }
            id = R.id.tv_option3;
            TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption3 == null) {
                break missingId;
            }
            // Reached only when all seven lookups returned non-null. The root must be a
            // LinearLayout for the cast to succeed.
            return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, etContent, etTitle, meItemTitle, tvOption1, tvOption2, tvOption3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
