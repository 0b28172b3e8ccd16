/*
 * Shows a screen with two tappable rows and two feed ad slots, building its view binding by hand.
 * createRootView inflates the layout, checks every required child ID and stores binding. initData
 * then reads the app_process preference and starts one ad load into each ad container, and
 * initView wires both rows to TimeClickListener with indexes 0 and 1. Of the ad callbacks, only
 * onAdClose acts: it opens TimerActivity.
 */
package com.belvoro.mfjx.ui.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.ads2.AdEventListener
import app.ads2.AdView
import app.listeners2.TimeClickListener
import prefs.AppPrefsHolder
import com.belvoro.mfjx.R
import com.belvoro.mfjx.base.CommonBaseFragment
import com.belvoro.mfjx.databinding.FragmentTimeBinding
import com.belvoro.mfjx.ui.activities.TimerActivity
import com.valsazo.http.ad.NewGroMoreFeedAdManager

class TimeFragment : CommonBaseFragment(), AdEventListener {

    /**
     * Assigned only in createRootView; before that, initView wires nothing and initData hands null
     * containers to the ad managers.
     */
    var binding: FragmentTimeBinding? = null

    var appProcess: String? = null

    override fun initData() {
        val sp = AppPrefsHolder.getInstance().prefs
        appProcess = sp.getString("app_process", "")
        NewGroMoreFeedAdManager(requireActivity(), "YOUR_AD_UNIT_ID", binding?.adContainer, 30).loadAd()
        NewGroMoreFeedAdManager(requireActivity(), "YOUR_AD_UNIT_ID", binding?.relAdContainer, 31).loadAd()
    }

    override fun onSkipped() {

    }

    override fun initView() {
        binding?.let {
            it.rlItem2.setOnClickListener(TimeClickListener(this, 0))
            it.rlItem3.setOnClickListener(TimeClickListener(this, 1))
        }
    }

    override fun createRootView(inflater: LayoutInflater): ConstraintLayout {
        // Inflated without a parent, so the root's layout_* attributes are not applied here.
        val view = inflater.inflate(R.layout.fragment_time, null, false)
        // Every view declared in the layout has to be present
        val requiredIds = intArrayOf(
            2131296376, 2131296377, 2131296378, 2131296379, 2131296477, 2131296478,
            2131296506, 2131296507, 2131296508, 2131296509, 2131296612, 2131296633,
            2131296634, 2131296635, 2131296636, 2131296637, 2131296638, 2131296639,
            2131296640, 2131296641, 2131296642, 2131296659, 2131296665, 2131296666,
            2131296667, 2131296668, 2131297566, 2131297567, 2131297568, 2131297569,
            2131297724, 2131297771, 2131297772, 2131297773, 2131297774, 2131297775,
            2131297791, 2131297800, 2131297801, 2131297802
        )
        // Stops at the first missing ID with an exception carrying its resource name, before
        // binding is assigned, so a partly built binding is never stored.
        for (id in requiredIds) {
            if (ViewBindings.findChildViewById<View>(view, id) == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        // The four IDs looked up here all appear in requiredIds, so the !! assertions cannot fail
        // once the loop has passed.
        binding = FragmentTimeBinding(
            root,
            ViewBindings.findChildViewById<FrameLayout>(view, 2131296612)!!,
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296633)!!,
            ViewBindings.findChildViewById<FrameLayout>(view, 2131296640)!!,
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297791)!!
        )
        return root
    }

    override fun onLoad(adView: AdView) {

    }

    override fun onLoadError(adView: AdView) {

    }

    override fun onSuccess(adView: AdView) {

    }

    override fun onTrigger(adView: AdView?) {
    }

    override fun onAdShow(adView: AdView) {

    }

    override fun onAdClick(adView: AdView) {

    }

    override fun onAdClose(adView: AdView) {
        // Closing an ad is the only place in this class that starts TimerActivity; context is the
        // fragment's host.
        startActivity(Intent(context, TimerActivity::class.java))
    }
}
