/*
 * Binds the pattern screen under its LinearLayout root: a colour list, a ViewPager, two tabs with
 * their indicator views, and three action texts. inflate builds the layout detached and calls
 * bind. bind resolves the nine ids in turn and returns a binding only if all are present;
 * otherwise it throws, naming the first one missing.
 */
package com.belvoro.mfjx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvoro.mfjx.R;

/**
 * Views of activity_pattern.
 */
public final class ActivityPatternBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView colorList;
    public final TextView firstActionText;
    public final TextView firstTab;
    public final View firstTabIndicator;
    public final ViewPager rubikPager;
    public final TextView secondActionText;
    public final TextView secondTab;
    public final View secondTabIndicator;
    public final TextView thirdActionText;

    public ActivityPatternBinding(LinearLayout rootView, RecyclerView colorList, TextView firstActionText, TextView firstTab, View firstTabIndicator, ViewPager rubikPager, TextView secondActionText, TextView secondTab, View secondTabIndicator, TextView thirdActionText) {
        this.rootView = rootView;
        this.colorList = colorList;
        this.firstActionText = firstActionText;
        this.firstTab = firstTab;
        this.firstTabIndicator = firstTabIndicator;
        this.rubikPager = rubikPager;
        this.secondActionText = secondActionText;
        this.secondTab = secondTab;
        this.secondTabIndicator = secondTabIndicator;
        this.thirdActionText = thirdActionText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPatternBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached, and
        // bind receives that root itself.
        return bind(inflater.inflate(R.layout.activity_pattern, null, false));
    }

    public static ActivityPatternBinding bind(View rootView) {
        int id;
        // Each step stores its id in id before the lookup, so a break out of this labelled block
        // keeps the id of the first view not found, and later lookups are skipped. For example, if
        // first_tab_indicator is missing, color_list, first_action_text and first_tab were found
        // and the error names first_tab_indicator.
        missingId: {
            id = R.id.color_list;
            RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
            if (colorList == null) {
                break missingId;
            }
            id = R.id.first_action_text;
            TextView firstActionText = ViewBindings.findChildViewById(rootView, id);
            if (firstActionText == null) {
                break missingId;
            }
            id = R.id.first_tab;
            TextView firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }
            id = R.id.first_tab_indicator;
            // The indicators are plain Views, so any view type with this id passes. Typed lookups
            // such as rubikPager rely on an unchecked generic cast, so a view of another class
            // under that id fails with ClassCastException at the assignment.
            View firstTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (firstTabIndicator == null) {
                break missingId;
            }
            id = R.id.rubik_pager;
            ViewPager rubikPager = ViewBindings.findChildViewById(rootView, id);
            if (rubikPager == null) {
                break missingId;
            }
            id = R.id.second_action_text;
            TextView secondActionText = ViewBindings.findChildViewById(rootView, id);
            if (secondActionText == null) {
                break missingId;
            }
            id = R.id.second_tab;
            TextView secondTab = ViewBindings.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }
            id = R.id.second_tab_indicator;
            View secondTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (secondTabIndicator == null) {
                break missingId;
            }
            id = R.id.third_action_text;
            TextView thirdActionText = ViewBindings.findChildViewById(rootView, id);
            if (thirdActionText == null) {
                break missingId;
            }
            // Reached only once all nine lookups succeed. rootView must be a LinearLayout or the
            // cast throws.
            return new ActivityPatternBinding((LinearLayout) rootView, colorList, firstActionText, firstTab, firstTabIndicator, rubikPager, secondActionText, secondTab, secondTabIndicator, thirdActionText);
        }
        // getResourceName gives the id's full package:type/entry name, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
