/*
 * Hosts three tabs (home, time, mine) and swaps their fragments in one container. It also handles
 * double-press back to exit and requests interstitial ads. createContentView binds the tab views,
 * initData selects tab 0, and initListener wires each tab to a MainTabClickListener. selectTab
 * restyles the tabs, creates the chosen fragment lazily and passes it to switchFragment, which
 * adds it once and afterwards only hides or shows it. showTabAdIfUnused checks the is_used_tab
 * flags, and onAdClose sets one of them according to currentTab.
 */
package com.belvoro.mfjx.ui.activities

import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ads2.AdController
import app.ads2.AdEventListener
import app.ads2.AdType
import app.ads2.AdView
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ActivityMainNewBinding
import com.belvoro.mfjx.ui.fragments.HomeFragment
import com.belvoro.mfjx.ui.fragments.MineFragment
import com.belvoro.mfjx.ui.fragments.TimeFragment
import com.alledex.base.common.BaseActivity
import app.listeners.ActivityInvokeCallback
import app.listeners.LiveDataObserverAdapter
import app.listeners.MainTabClickListener
import prefs.AppPrefsHolder
import toast.MessageToaster

class MainActivityNew : BaseActivity(), AdEventListener {

    lateinit var viewBinding: ActivityMainNewBinding
    /**
     * Starts at -1 so the first selectTab(0) from initData is not skipped by its early return.
     */
    var selectedIndex = -1
    /**
     * Compared in onAdClose against "tab1", "tab2" and "tab3"; null or any other value means no
     * flag is set.
     */
    var currentTab: String? = null

    /**
     * Each fragment is created on first selection and kept afterwards, so switching tabs reuses
     * the same instance instead of building a new one.
     */
    var homeFragment: HomeFragment? = null
    var timeFragment: TimeFragment? = null
    var mineFragment: MineFragment? = null
    /**
     * The fragment now shown; switchFragment hides it before showing the next one.
     */
    var currentFragment: androidx.fragment.app.Fragment? = null
    /**
     * Time in milliseconds of the last back press that showed the exit tip; 0 means none yet, so
     * the first press always shows the tip.
     */
    var lastBackPressTime: Long = 0

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_main_new, null, false)
        // 绑定布局中的视图，缺少必需视图时抛出异常
        var id = 2131296419
        // id holds the ID being looked up, so the exception below names the first missing view.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296419) != null) {
            id = 2131297403
            if (ViewBindings.findChildViewById<FrameLayout>(view, 2131297403) != null) {
                id = 2131297738
                val homeTab = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297738)
                if (homeTab != null) {
                    id = 2131297739
                    val homeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131297739)
                    if (homeIcon != null) {
                        id = 2131297740
                        val homeText = ViewBindings.findChildViewById<TextView>(view, 2131297740)
                        if (homeText != null) {
                            id = 2131297741
                            val mineTab = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297741)
                            if (mineTab != null) {
                                id = 2131297742
                                val mineIcon = ViewBindings.findChildViewById<ImageView>(view, 2131297742)
                                if (mineIcon != null) {
                                    id = 2131297743
                                    val mineText = ViewBindings.findChildViewById<TextView>(view, 2131297743)
                                    if (mineText != null) {
                                        id = 2131297744
                                        val timeTab =
                                            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297744)
                                        if (timeTab != null) {
                                            id = 2131297745
                                            val timeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131297745)
                                            if (timeIcon != null) {
                                                id = 2131297746
                                                val timeText =
                                                    ViewBindings.findChildViewById<TextView>(view, 2131297746)
                                                if (timeText != null) {
                                                    viewBinding = ActivityMainNewBinding(
                                                        view as ConstraintLayout,
                                                        homeTab, homeIcon, homeText,
                                                        mineTab, mineIcon, mineText,
                                                        timeTab, timeIcon, timeText
                                                    )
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
        // Opens on the home tab.
        selectTab(0)
    }

    override fun initListener() {
        // Each listener gets this activity and the tab index in the order selectTab uses: 0 home,
        // 1 time, 2 mine.
        viewBinding.homeTab.setOnClickListener(MainTabClickListener(this, 0))
        viewBinding.timeTab.setOnClickListener(MainTabClickListener(this, 1))
        viewBinding.mineTab.setOnClickListener(MainTabClickListener(this, 2))
    }

    /**
     * fragment must be non-null because the final show uses !!. Adding happens only while the
     * fragment is not yet added, and hiding the previous fragment and showing the new one share
     * one transaction.
     */
    fun switchFragment(fragment: Fragment?) {
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment != null && !fragment.isAdded) {
            // The isAdded check keeps the FragmentManager from receiving the same fragment twice,
            // which it rejects with an exception.
            transaction.add(R.id.fragment_container, fragment)
        }
        currentFragment?.let { transaction.hide(it) }
        currentFragment = fragment
        // commit schedules the transaction on the main thread rather than running it at once.
        transaction.show(fragment!!).commit()
    }

    fun showInterstitial(slot: Int) {
        // Interstitial slot. The result is observed with observeForever, independent of this
        // activity's lifecycle.
        AdController.loadAd(
            this,
            slot,
            AdType.interstitial
        ).observeForever(
            LiveDataObserverAdapter(
                0,
                ActivityInvokeCallback(
                    this,
                    1
                )
            )
        )
    }

    /**
     * Selecting the tab already shown returns early, so no restyling or transaction happens. An
     * index outside 0..2 still updates selectedIndex and deselects all three tabs, but the when
     * below matches no branch and the current fragment stays visible.
     */
    fun selectTab(index: Int) {
        if (selectedIndex == index) return
        selectedIndex = index

        // 处理样式
        viewBinding.homeText.setSelected(index == 0)
        viewBinding.timeText.setSelected(index == 1)
        viewBinding.mineText.setSelected(index == 2)

        // Each icon is tinted theme_color when its index is selected and tab_normal otherwise; for
        // example, index 1 tints timeIcon theme_color and homeIcon and mineIcon tab_normal.
        viewBinding.homeIcon.setImageTintList(
            ContextCompat.getColorStateList(
                this,
                if (index == 0) R.color.theme_color else R.color.tab_normal
            )
        )
        viewBinding.timeIcon.setImageTintList(
            ContextCompat.getColorStateList(
                this,
                if (index == 1) R.color.theme_color else R.color.tab_normal
            )
        )
        viewBinding.mineIcon.setImageTintList(
            ContextCompat.getColorStateList(
                this,
                if (index == 2) R.color.theme_color else R.color.tab_normal
            )
        )

        // 切换Fragment
        when (index) {
            0 -> {
                if (homeFragment == null) homeFragment = HomeFragment()
                switchFragment(homeFragment)
            }

            1 -> {
                if (timeFragment == null) timeFragment = TimeFragment()
                switchFragment(timeFragment)
            }

            2 -> {
                if (mineFragment == null) mineFragment = MineFragment()
                switchFragment(mineFragment)
            }

            else -> {}
        }
    }

    /**
     * Tab index 0, 1 or 2 maps to flag is_used_tab1, 2 or 3 and to slot 36, 37 or 38, and a slot
     * is requested only while its flag is false. For example, tab 1 with is_used_tab2 false
     * requests slot 37. HotSplashActivity resets all three flags to false.
     */
    fun showTabAdIfUnused(tab: Int) {
        val tab1Used: Boolean = AppPrefsHolder.getInstance()
            .getBoolean("is_used_tab1")
        val tab2Used: Boolean = AppPrefsHolder.getInstance()
            .getBoolean("is_used_tab2")
        val tab3Used: Boolean = AppPrefsHolder.getInstance()
            .getBoolean("is_used_tab3")

        if (tab == 0 && !tab1Used) {
            showInterstitial(36)
        }
        if (tab == 1 && !tab2Used) {
            showInterstitial(37)
        }
        if (tab == 2 && !tab3Used) {
            showInterstitial(38)
        }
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

    /**
     * Setting the matching is_used flag to true stops showTabAdIfUnused from requesting that tab's
     * slot again until the flags are reset.
     */
    override fun onAdClose(adView: AdView) {
        if (currentTab != null) {
            when (currentTab) {
                "tab1" -> AppPrefsHolder.getInstance()
                    .putBoolean("is_used_tab1", true)

                "tab2" -> AppPrefsHolder.getInstance()
                    .putBoolean("is_used_tab2", true)

                "tab3" -> AppPrefsHolder.getInstance()
                    .putBoolean("is_used_tab3", true)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The first press, or any press more than 2000 ms after the recorded one, shows
        // back_exit_tip and records the time. A press within 2000 ms finishes the activity; for
        // example, presses at 10000 and 11500 ms exit on the second, while 10000 and 12500 show
        // the tip twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val now = System.currentTimeMillis()
            if ((now - this.lastBackPressTime) > 2000
            ) {
                this.lastBackPressTime = System.currentTimeMillis()
                this.let {
                    MessageToaster.makeText(
                        this,
                        this.getString(R.string.back_exit_tip)
                    ).show()
                }
            } else {
                finish()
            }
            // Back is always consumed here; other keys return false without calling
            // super.onKeyDown, so Activity's own key handling is skipped for them.
            return true
        }
        return false
    }

    override fun onSkipped() {

    }
}
