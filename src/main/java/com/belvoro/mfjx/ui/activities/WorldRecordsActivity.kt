/*
 * Shows a fixed table of twelve world record entries and runs an interstitial ad, then a feed ad,
 * around it. viewBinding is assigned only in createContentView, so initData and onAdClose need
 * that method to have run first or the lateinit read throws. initData fills the list adapter from
 * a hard-coded list and starts the interstitial load, handing this activity to AdShowHandler as
 * its AdEventListener. When the interstitial closes, onAdClose loads a feed ad into the ad
 * container held by viewBinding.
 */
package com.belvoro.mfjx.ui.activities

import app.ads2.AdController
import app.ads2.AdEventListener
import app.ads2.AdType
import app.ads2.AdView
import app.ads.overlay.AdShowHandler
import app.ads.AdEventHandler
import app.listeners.LiveDataObserverAdapter
import model.WorldRecord
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.belvoro.base.databinding.MergeToolbarBinding
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ActivityWorldRecordsBinding
import com.belvoro.mfjx.ui.adapter.WorldRecordsAdapter
import com.belvoro.mfjx.viewmodel.WorldRecordsViewModel
import com.alledex.base.common.BaseActivity
import com.valsazo.http.ad.NewGroMoreFeedAdManager

import java.util.ArrayList

/**
 * Implements AdEventListener so it can be passed to AdShowHandler, which routes the interstitial's
 * callbacks to the methods below.
 */
class WorldRecordsActivity : BaseActivity(), AdEventListener {
    lateinit var viewModel: WorldRecordsViewModel
    var adapter: WorldRecordsAdapter? = null
    /**
     * Holds the root, recycler view and ad container; it is built only after every required child
     * view of the layout has been found.
     */
    lateinit var viewBinding: ActivityWorldRecordsBinding
    override fun initData() {
        setToolbarTitle("世界记录")
        viewModel = WorldRecordsViewModel()
        //初始化rv
        adapter = WorldRecordsAdapter()
        viewBinding.recyclerView.setAdapter(adapter)
        viewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        // Rows appear in list order, and WorldRecordsAdapter styles positions 0 to 2 differently,
        // so the first three entries here get the highlighted looks.
        val data = ArrayList<WorldRecord>()
        data.add(WorldRecord("01", "Xuanyi Geng(耿暄)", "3.05", "China"))
        data.add(WorldRecord("02", "Yiheng Wang (王艺衡)", "3.08", "China"))
        data.add(WorldRecord("03", "Max Park", "3.13", "United States"))
        data.add(WorldRecord("04", "Ruihang Xu (许瑞航)", "3.24", "China"))
        data.add(WorldRecord("05", "Luke Garrett", "3.44", "United States"))
        data.add(WorldRecord("06", "Aaron Huynh", "3.46", "United States"))
        data.add(WorldRecord("07", "Yusheng Du (杜宇生)", "3.47", "China"))
        data.add(WorldRecord("08", "Matty Hiroto inaba","3.59", "United States"))
        data.add(WorldRecord("09", "Tymon Kolasiński", "3.66","Poland"))
        data.add(WorldRecord("10", "Aidan Grainger","3.69", "United Kingdom"))
        data.add(WorldRecord("11", "Yufang Du (杜昱方)","3.72", "China"))
        data.add(WorldRecord("12", "Claudio Matias Cancino Bruna", "3.74","Chile"))
        adapter?.let {
            it.submitList(data)
            it.notifyDataSetChanged()
        }
        //加载插屏
        val loader = AdEventHandler(this, 12)
        Log.e("devlog", "开始加载插屏广告")
        // The load result is observed through a LiveDataObserverAdapter wrapping an AdShowHandler
        // that receives this activity twice, once as the listener, along with the AdEventHandler
        // created above.
        AdController.loadAd(this, 25, AdType.interstitial)
            .observeForever(
                LiveDataObserverAdapter(
                    1,
                    AdShowHandler(this, this, loader, 0)
                )
            )
    }

    override fun onPostInit() {
    }

    /**
     * Inflates the layout without a parent, then checks the required children one at a time in
     * nested ifs. Only the recycler view, ad container and root go into the binding; the toolbar
     * is bound with MergeToolbarBinding, and the other views are only checked for presence.
     */
    override fun createContentView(): View? {
        val view = layoutInflater.inflate(R.layout.activity_world_records, null, false)
        var id = 2131296525
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131296525)
        if (recyclerView != null) {
            id = 2131296611
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131296611)
            if (adContainer != null) {
                // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
                val root = view as RelativeLayout
                id = 2131297646
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297646) != null) {
                    id = 2131297770
                    if (ViewBindings.findChildViewById<TextView>(view, 2131297770) != null) {
                        id = 2131297808
                        val toolbar = ViewBindings.findChildViewById<View>(view, 2131297808)
                        if (toolbar != null) {
                            MergeToolbarBinding.bind(toolbar)
                            id = 2131297891
                            if (ViewBindings.findChildViewById<TextView>(view, 2131297891) != null) {
                                id = 2131297901
                                if (ViewBindings.findChildViewById<TextView>(view, 2131297901) != null) {
                                    // Reached only when every lookup has succeeded; this is the
                                    // only place viewBinding is assigned.
                                    viewBinding = ActivityWorldRecordsBinding(root, recyclerView, adContainer)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one whose view was missing, so the
        // exception names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * This and the other empty callbacks do nothing, so only onAdClose leads to further work.
     */
    override fun onLoad(adView: AdView) {
    }

    override fun onLoadError(adView: AdView) {
    }

    override fun onAdShow(adView: AdView) {
    }

    override fun onAdClick(adView: AdView) {
    }

    /**
     * Runs when the interstitial closes; each call creates a new manager that loads the feed ad
     * into adContainer from viewBinding.
     */
    override fun onAdClose(adView: AdView) {
        NewGroMoreFeedAdManager(
            this,
            "FEED_AD_SLOT_ID",
            viewBinding.adContainer,
            24
        ).loadAd()
    }

    override fun onSkipped() {
    }

    override fun onTrigger(adView: AdView?) {
    }

    override fun onSuccess(adView: AdView) {
    }
}
