/*
 * Runs a screen with a two-page pager of RubikVerticalView, two tabs, three action texts and a
 * six-column color grid, and requests an interstitial ad while it opens. createContentView fills
 * the lateinit viewBinding, and initData and initListener then read it, so the binding must exist
 * before either runs. Page swipes reach selectPage through PatternPageListener. selectPage
 * restyles the tabs and sets the shared ColorTracker singleton's alternateMode from the page
 * index. onDestroy clears that singleton again. The companion compares single RubikColor cells and
 * 3x3 layouts.
 */
package com.belvoro.mfjx.ui.activities

import app.ads2.AdController
import app.ads2.AdEventListener
import app.ads2.AdType
import app.ads2.AdView
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ActivityPatternBinding
import com.belvoro.mfjx.ui.adapter.ColorSelectAdapter
import com.belvoro.mfjx.ui.adapter.RubikPageAdapter
import com.belvoro.mfjx.ui.views.GridItemDecoration
import com.belvoro.mfjx.ui.views.RubikVerticalView
import com.alledex.base.common.BaseActivity
import app.ads.AdEventHandler
import app.listeners.LiveDataObserverAdapter
import app.listeners.PatternActionClickListener
import app.listeners.PatternPageClickListener
import model.RubikColor
import app.ads.overlay.AdShowHandler
import datasource.ColorDataSource
import rubik.state.ColorTracker

class PatternActivity : BaseActivity(), AdEventListener {

    lateinit var viewBinding: ActivityPatternBinding

    val colorOrder = arrayListOf(
        1, 1, 1, 2, 2,
        1, 2, 1, 1, 2,
        2, 1, 2, 2, 1,
        2, 1, 2, 2, 2,
        1, 2, 1, 2
    )

    var colorAdapter: ColorSelectAdapter? = null

    // 当前选中页索引
    var selectedPage = 0
    /**
     * Views in add order; position 0 is the first tab's page and position 1 the second's, which
     * selectPage maps to alternate mode.
     */
    val pageViews = arrayListOf<RubikVerticalView>()

    override fun initData() {
        setToolbarTitle("玩转图案")
        // ----------------- 初始化 ViewPager 和页面视图 -----------------
        colorAdapter = ColorSelectAdapter()
        viewBinding!!.colorList.setAdapter(colorAdapter)
        // Six cells per grid row, so twelve colors fill two rows.
        val layoutManager = GridLayoutManager(this@PatternActivity, 6)
        viewBinding!!.colorList.setLayoutManager(layoutManager)
        val itemDecoration = GridItemDecoration(spacing = 0)
        viewBinding!!.colorList.addItemDecoration(itemDecoration)
        val newPageView = RubikVerticalView(this@PatternActivity)
        val dupPageView = RubikVerticalView(this@PatternActivity)

        // The add order fixes each view's pager position, so swapping these lines swaps which page
        // turns on alternate mode.
        this.pageViews.add(newPageView)
        this.pageViews.add(dupPageView)

        val pageAdapter = RubikPageAdapter(this.pageViews)
        viewBinding!!.rubikPager.setAdapter(pageAdapter)

        val fallback = ColorDataSource(7)
        Log.e("AdLog", "开始加载插屏广告")
        // The returned LiveData is observed with observeForever, which delivers results whatever
        // the activity's lifecycle state is.
        val data = AdController.loadAd(this, 21, AdType.interstitial)
        data.observeForever(LiveDataObserverAdapter(1, AdShowHandler(null, this, fallback, 0)))
    }

    override fun initListener() {
        // colorAdapter is created in initData, so the safe call assigns only after that has run
        // and otherwise does nothing.
        colorAdapter?.adLoader = AdEventHandler(this, 10)
        // Tab indexes 0 and 1 match the pager positions set up by the add order in initData.
        viewBinding!!.firstTab.setOnClickListener(
            PatternPageClickListener(
                this,
                this.viewBinding, 0
            )
        )
        viewBinding!!.secondTab.setOnClickListener(
            PatternPageClickListener(
                this,
                this.viewBinding, 1
            )
        )
        viewBinding!!.firstActionText.setOnClickListener(
            PatternActionClickListener(
                this,
                0
            )
        )
        viewBinding!!.secondActionText.setOnClickListener(
            PatternActionClickListener(
                this,
                1
            )
        )
        viewBinding!!.thirdActionText.setOnClickListener(
            PatternActionClickListener(
                this,
                2
            )
        )
        // Every page selection in the pager goes to selectPage, which keeps the tab styling and
        // ColorTracker mode in step with the visible page.
        viewBinding!!.rubikPager.addOnPageChangeListener(PatternPageListener(this))
    }

    /**
     * ColorTracker is a shared instance that outlives this screen, so its selection, both count
     * collections and the mode are reset here. The next visit then starts with no selection (-1),
     * empty counts and normal mode.
     */
    override fun onDestroy() {
        super.onDestroy()
        val colorTracker = ColorTracker.instance
        colorTracker.selectedIndex = -1
        colorTracker.normalCounts.clear()
        colorTracker.alternateCounts.clear()

        colorTracker.alternateMode = false
    }

    /**
     * None of the AdEventListener callbacks does anything, so ad events cause no change on this
     * screen.
     */
    override fun onSuccess(adView: AdView) {

    }

    override fun onSkipped() {

    }

    override fun onLoad(adView: AdView) {

    }

    override fun onAdClick(adView: AdView) {

    }

    override fun onLoadError(adView: AdView) {

    }

    override fun onTrigger(adView: AdView?) {
    }

    override fun onAdShow(adView: AdView) {
    }

    override fun onAdClose(adView: AdView) {
    }

    override fun createContentView(): View {
        viewBinding = ActivityPatternBinding.inflate(layoutInflater)
        return viewBinding!!.getRoot()
    }

    // ----------------- 公用方法 -----------------
    fun selectPage(pageIndex: Int) {
        // Any index other than 0 or 1 leaves both tabs in the normal color with hidden indicators
        // and turns alternate mode off.
        this.selectedPage = pageIndex

        // 顶部文字颜色
        viewBinding!!.firstTab.setTextColor(
            if (this.selectedPage == 0) resources.getColor(R.color.theme_color) else resources.getColor(
                R.color.text_normal
            )
        )
        viewBinding!!.secondTab.setTextColor(
            if (this.selectedPage == 1) resources.getColor(R.color.theme_color) else resources.getColor(
                R.color.text_normal
            )
        )

        // 顶部下划线
        viewBinding!!.firstTabIndicator.visibility =
            if (this.selectedPage == 0) View.VISIBLE else View.INVISIBLE
        viewBinding!!.secondTabIndicator.visibility =
            if (this.selectedPage == 1) View.VISIBLE else View.INVISIBLE

        val colorTracker = ColorTracker.instance
        colorTracker.alternateMode = this.selectedPage == 1
    }


    companion object {
        /**
         * A null left always gives false. A null right makes left.value be compared with null. Two
         * distinct objects with equal value give true.
         */
        fun isSameCell(left: RubikColor?, right: RubikColor?): Boolean {
            return left != null && left.value == right?.value
        }

        // 逐格比较两个九宫格
        fun isSameLayout(
            left: ArrayList<RubikColor>?,
            right: ArrayList<RubikColor>?
        ): Boolean {
            // Both lists must hold exactly 9 cells, so an 8-cell list gives false with no cell
            // compared. The checks stop at the first cell that differs, and a null cell on the
            // left fails the match.
            return left != null && left.size == 9 && right != null && right.size == 9 && isSameCell(
                left[0],
                right[0]
            ) &&
                    isSameCell(left[1], right[1]) &&
                    isSameCell(left[2], right[2]) &&
                    isSameCell(left[3], right[3]) &&
                    isSameCell(left[4], right[4]) &&
                    isSameCell(left[5], right[5]) &&
                    isSameCell(left[6], right[6]) &&
                    isSameCell(left[7], right[7]) &&
                    isSameCell(left[8], right[8])
        }
    }
}
