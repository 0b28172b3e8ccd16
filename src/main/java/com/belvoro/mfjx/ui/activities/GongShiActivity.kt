/*
 * Formula screen that checks its layout, sets its toolbar title and starts an interstitial ad load
 * in initData. The LiveData returned by AdController.loadAd is observed through
 * LiveDataObserverAdapter. The adapter wraps an AdShowHandler that gets this activity as the
 * AdEventListener, along with an AdEventHandler. Of the listener callbacks only onAdClose does
 * anything. It creates a NewGroMoreFeedAdManager for frameContainer and loads a feed ad into it,
 * so the feed ad follows the interstitial's close.
 */
package com.belvoro.mfjx.ui.activities

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads.AdEventHandler
import app.ads.overlay.AdShowHandler
import app.ads2.AdController
import app.ads2.AdEventListener
import app.ads2.AdType
import app.ads2.AdView
import app.listeners.LiveDataObserverAdapter
import com.belvoro.base.databinding.MergeToolbarBinding
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ActivityGongShiBinding
import com.alledex.base.common.BaseActivity
import com.valsazo.http.ad.NewGroMoreFeedAdManager

class GongShiActivity : BaseActivity(), AdEventListener {
    lateinit var viewBinding: ActivityGongShiBinding
    override fun initView() {}
    override fun initData() {
        setToolbarTitle("魔方公式")
        val adLoader = AdEventHandler(this, 6)
        // observeForever below registers the observer with no lifecycle owner, so it keeps
        // receiving values whatever state this activity is in.
        Log.e("qin", "开始加载插屏广告")
        //插屏广告
        AdController.loadAd(
            this,
            22,
            AdType.interstitial
        ).observeForever(
            LiveDataObserverAdapter(
                1,
                AdShowHandler(
                    this,
                    this,
                    adLoader,
                    0
                )
            )
        )
    }

    override fun createRootView(): View {
        val view = layoutInflater.inflate(R.layout.activity_gong_shi, null, false)
        // missingId follows each lookup, so a failed check leaves that ID for the error message at
        // the end.
        var missingId = 2131296611
        val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
        if (frameContainer != null) {
            // The root is cast before the toolbar is checked, so a root that is not a
            // ConstraintLayout throws ClassCastException even if later views are missing.
            val root = view as ConstraintLayout
            missingId = 2131297808
            val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
            if (toolbarView != null) {
                // The toolbar's own binding is created and then not kept.
                MergeToolbarBinding.bind(toolbarView)
                missingId = 2131297844
                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                    missingId = 2131297845
                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                        missingId = 2131297846
                        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                            missingId = 2131297847
                            if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                missingId = 2131297848
                                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                    // Only the root and frameContainer are stored; the five text
                                    // views are checked but not kept.
                                    viewBinding = ActivityGongShiBinding(root, frameContainer)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onLoad(adView: AdView) {}
    override fun onSuccess(adView: AdView) {}
    override fun onTrigger(adView: AdView?) {}
    override fun onLoadError(adView: AdView) {}
    override fun onAdShow(adView: AdView) {}
    override fun onAdClick(adView: AdView) {}
    override fun onAdClose(adView: AdView) {
        // This reads the lateinit binding, so it requires createRootView to have succeeded before
        // any ad close arrives.
        val frameLayout = viewBinding.frameContainer
        NewGroMoreFeedAdManager(
            this,
            "AD_POSITION_ID",
            frameLayout,
            23
        ).loadAd()
    }

    override fun onSkipped() {}
}
