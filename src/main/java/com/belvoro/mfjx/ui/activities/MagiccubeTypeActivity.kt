/*
 * Shows the cube-type page and chains two ads: an interstitial on entry, then a feed ad after it
 * closes. createContentView requires a LinearLayout root, eight ImageViews, a NestedScrollView and
 * a toolbar, but the binding keeps only the root and frameContainer. initData requests
 * interstitial slot 27. It observes the result through LiveDataObserverAdapter and AdShowHandler,
 * which is handed this activity (an AdEventListener) and an AdEventHandler. onAdClose then loads
 * the feed ad into frameContainer. The other listener callbacks and initListener do nothing.
 */
package com.belvoro.mfjx.ui.activities

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.ads2.AdController
import app.ads2.AdEventListener
import app.ads2.AdType
import app.ads2.AdView
import app.ads.AdEventHandler
import com.belvoro.base.databinding.MergeToolbarBinding
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ActivityMagiccubeTypeBinding
import com.alledex.base.common.BaseActivity
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import app.listeners.LiveDataObserverAdapter
import app.ads.overlay.AdShowHandler

class MagiccubeTypeActivity : BaseActivity(), AdEventListener {
    /**
     * Set only when every lookup in createContentView succeeds.
     */
    lateinit var viewBinding: ActivityMagiccubeTypeBinding

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_magiccube_type, null, false)
        // 绑定布局中的视图，缺少必需视图时抛出异常
        var id = 2131296611
        // id tracks the lookup in progress so the exception reports the missing view's resource
        // name.
        val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131296611)
        if (frameContainer != null) {
            id = 2131296672
            if (ViewBindings.findChildViewById<ImageView>(view, 2131296672) != null) {
                id = 2131296673
                if (ViewBindings.findChildViewById<ImageView>(view, 2131296673) != null) {
                    id = 2131296674
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131296674) != null) {
                        id = 2131296675
                        if (ViewBindings.findChildViewById<ImageView>(view, 2131296675) != null) {
                            id = 2131296676
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131296676) != null) {
                                id = 2131296677
                                if (ViewBindings.findChildViewById<ImageView>(view, 2131296677) != null) {
                                    id = 2131296678
                                    if (ViewBindings.findChildViewById<ImageView>(view, 2131296678) != null) {
                                        id = 2131296679
                                        if (ViewBindings.findChildViewById<ImageView>(view, 2131296679) != null) {
                                            // The root is cast only after the eight ImageView
                                            // checks pass; a root of another type throws
                                            // ClassCastException here, before the last two checks.
                                            val root = view as LinearLayout
                                            id = 2131297483
                                            if (ViewBindings.findChildViewById<NestedScrollView>(view, 2131297483)
                                                != null
                                            ) {
                                                id = 2131297808
                                                val toolbar = ViewBindings.findChildViewById<View>(view, 2131297808)
                                                if (toolbar != null) {
                                                    // The returned toolbar binding is discarded; only
                                                    // the bind call on the toolbar view runs.
                                                    MergeToolbarBinding.bind(toolbar)
                                                    viewBinding = ActivityMagiccubeTypeBinding(root, frameContainer)
                                                    return viewBinding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        setPageTitle("魔方种类")
        val adEventHandler = AdEventHandler(this, 9)
        Log.e("AppLog", "开始加载插屏广告")
        // observeForever keeps the observer registered independently of this activity's lifecycle,
        // so the ad result is delivered even if the page is no longer active.
        AdController.loadAd(this, 27, AdType.interstitial).observeForever(
            LiveDataObserverAdapter(1, AdShowHandler(this, this, adEventHandler, 0))
        )
    }

    override fun initListener() {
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
        // This is the only place the feed ad is loaded, so it appears only after the interstitial
        // closes and runs again on every close.
        NewGroMoreFeedAdManager(this, "YOUR_FEED_AD_ID", viewBinding.frameContainer, 26).loadAd()
    }

    override fun onSkipped() {

    }
}
