/*
 * Screen for entering a cube's colors by hand, with a color picker grid, a RubikVerticalView, and
 * reset and confirm buttons. initData creates the ColorSelectAdapter, sets up the picker grid,
 * creates the view model and calls the rubik view's getAllRubikData. It then loads an interstitial
 * ad whose AdShowHandler gets a ColorDataSource. initView attaches HandsInputClickListener to both
 * buttons. onDestroy clears the shared ColorTracker instance so its selection and counts start
 * empty on the next visit.
 */
package com.belvoro.mfjx.ui.activities

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdEventHandler
import app.ads.overlay.AdShowHandler
import app.ads2.AdController
import app.ads2.AdEventListener
import app.ads2.AdType
import app.ads2.AdView
import app.listeners.HandsInputClickListener
import app.listeners.LiveDataObserverAdapter
import com.belvoro.base.databinding.MergeToolbarBinding
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ActivityHandsInputBinding
import com.belvoro.mfjx.ui.adapter.ColorSelectAdapter
import com.belvoro.mfjx.ui.views.GridItemDecoration
import com.belvoro.mfjx.ui.views.RubikVerticalView
import com.belvoro.mfjx.viewmodel.HandsInputViewModel
import com.alledex.base.common.BaseActivity
import datasource.ColorDataSource
import rubik.state.ColorTracker

class HandsInputActivity : BaseActivity(), AdEventListener {
    lateinit var viewBinding: ActivityHandsInputBinding
    lateinit var viewModel: HandsInputViewModel
    var colorAdapter: ColorSelectAdapter? = null

    override fun initView() {
        // colorAdapter is created only in initData, so if initView runs first this safe call does
        // nothing and the adapter gets no adLoader.
        colorAdapter?.adLoader = AdEventHandler(this, 7)

        // The second argument of HandsInputClickListener is 0 for the reset button here and 1 for
        // the confirm button below.
        viewBinding.resetButton.setOnClickListener(
            HandsInputClickListener(this, 0)
        )
        viewBinding.confirmButton.setOnClickListener(
            HandsInputClickListener(this, 1)
        )
    }

    override fun initData() {
        setToolbarTitle("还原魔方")

        // ==================== 颜色选择器 ====================
        colorAdapter = ColorSelectAdapter()
        viewBinding.colorList.adapter = colorAdapter
        // With six spans, each grid row holds six adapter items.
        viewBinding.colorList.layoutManager = GridLayoutManager(this, 6)
        // Spacing 0 leaves no gap between the picker items.
        viewBinding.colorList.addItemDecoration(GridItemDecoration(spacing = 0))

        // ==================== 数据与业务 ====================
        viewModel = HandsInputViewModel()
        viewBinding.rubikView.getAllRubikData()

        // ==================== 广告逻辑（插屏） ====================
        val adLoader = ColorDataSource(7)
        // Unlike GongShiActivity, the third argument of AdShowHandler here is a ColorDataSource
        // rather than an AdEventHandler.
        Log.e("qin", "开始加载插屏广告")

        AdController.loadAd(
            this,
            6,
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
        val view = layoutInflater.inflate(R.layout.activity_hands_input, null, false)
        // Each ID is stored in missingId before its lookup, so the first one not found is the one
        // named in the exception.
        var missingId = 2131296485
        val colorList = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (colorList != null) {
            missingId = 2131297594
            val resetButton = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (resetButton != null) {
                missingId = 2131297596
                val confirmButton = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (confirmButton != null) {
                    missingId = 2131297637
                    val rubikView = ViewBindings.findChildViewById<RubikVerticalView>(view, missingId)
                    if (rubikView != null) {
                        missingId = 2131297808
                        val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
                        if (toolbarView != null) {
                            // The toolbar's binding is created and not kept; only the root and the
                            // four views go into ActivityHandsInputBinding.
                            MergeToolbarBinding.bind(toolbarView)
                            val root = view as ConstraintLayout
                            // All four looked-up views are kept here, and initView and initData
                            // read them through this lateinit binding.
                            viewBinding = ActivityHandsInputBinding(root, colorList, resetButton, confirmButton, rubikView)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // ColorTracker.instance is shared beyond this activity, so without this reset a later
        // visit would see the old selected index, counts and mode.
        val tracker: ColorTracker = ColorTracker.instance
        // selectedIndex is set to -1 and both count collections are emptied.
        tracker.selectedIndex = -1
        tracker.normalCounts.clear()
        tracker.alternateCounts.clear()
        // alternateMode is also turned off.
        tracker.alternateMode = false
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Every AdEventListener callback is empty, so ad events change nothing on this screen beyond
     * what AdShowHandler does.
     */
    override fun onLoad(adView: AdView) {}
    override fun onSuccess(adView: AdView) {}
    override fun onTrigger(adView: AdView?) {}
    override fun onLoadError(adView: AdView) {}
    override fun onAdShow(adView: AdView) {}
    override fun onAdClick(adView: AdView) {}
    override fun onAdClose(adView: AdView) {}
    override fun onSkipped() {}
}
