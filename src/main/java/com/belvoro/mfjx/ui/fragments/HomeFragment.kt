/*
 * Drives the home screen: it inflates and checks the layout into a binding, wires six entry views
 * to click listeners, fills a list with two knowledge cards and, depending on stored preferences,
 * loads a feed ad into the ad container and an interstitial. The string in pendingAdTag is the
 * state that ties this together: it is set just before an interstitial is requested, and the
 * AdEventListener callbacks onAdShow and onAdClose switch on it to record flags, show the
 * agreement or function dialog, load a feed ad or open another activity. initView and initData go
 * through binding, which stays null until createRootView succeeds, so they need it to run first.
 */
package com.belvoro.mfjx.ui.fragments

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads2.AdController
import app.ads2.AdEventListener
import app.ads2.AdType
import app.ads2.AdView
import app.ads.overlay.AdShowHandler
import app.gate.DialogCallback
import app.listeners.LiveDataObserverAdapter
import app.listeners2.HomeAdCallback
import app.listeners2.HomeClickListener
import com.belvoro.mfjx.R
import com.belvoro.mfjx.base.CommonBaseFragment
import com.belvoro.mfjx.databinding.FragmentHomeBinding
import com.belvoro.mfjx.ui.activities.HandsInputActivity
import com.belvoro.mfjx.ui.activities.PatternActivity
import com.belvoro.mfjx.ui.activities.RandomActivity
import com.belvoro.mfjx.ui.adapter.KnowledgeAdapter
import com.belvoro.mfjx.viewmodel.HomeViewModel
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import guide.dialog.AgreementDialog
import guide.dialog.FunctionGuideDialog
import prefs.AppPrefsHolder
import model.KnowledgeCard
import datasource.ColorDataSource

class HomeFragment : CommonBaseFragment(), AdEventListener {

    /**
     * Null until createRootView finds every required child; initView and initData use safe calls,
     * so with a null binding they skip their view work.
     */
    var binding: FragmentHomeBinding? = null
    var adapter: KnowledgeAdapter? = null
    lateinit var viewModel: HomeViewModel
    /**
     * Tag of the interstitial currently in flight; onAdShow and onAdClose compare it to exact
     * strings, so a tag that differs by even one character matches no branch and the event is
     * ignored.
     */
    var pendingAdTag: String? = null
    /**
     * Read from the app_process preference in initData; onAdClose reads it again to choose between
     * the agreement dialog and a feed ad.
     */
    var processName: String? = null

    // ViewBinding 初始化
    override fun createRootView(inflater: LayoutInflater): ConstraintLayout {
        val view = inflater.inflate(R.layout.fragment_home, null, false)
        // Holds the ID being checked; when a lookup fails, return@run leaves the block with this
        // value still set, so the exception below names the first missing view. For example, a
        // null at 2131296611 exits with viewId = 2131296611 and the message reports that resource
        // name.
        var viewId = 2131296501
        // 逐个检查布局中必需的子视图，缺失时抛出异常
        run {
            // Some views are only checked for presence and are not passed to the binding, yet a
            // missing one still aborts inflation.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, viewId) == null) return@run
            viewId = 2131296611
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, viewId) ?: return@run
            viewId = 2131296628
            val entryCard = ViewBindings.findChildViewById<ConstraintLayout>(view, viewId) ?: return@run
            viewId = 2131296663
            if (ViewBindings.findChildViewById<ImageView>(view, viewId) == null) return@run
            viewId = 2131296715
            val knowledgeList = ViewBindings.findChildViewById<RecyclerView>(view, viewId) ?: return@run
            viewId = 2131297639
            val firstEntry = ViewBindings.findChildViewById<RelativeLayout>(view, viewId) ?: return@run
            viewId = 2131297641
            val secondEntry = ViewBindings.findChildViewById<RelativeLayout>(view, viewId) ?: return@run
            viewId = 2131297643
            val thirdEntry = ViewBindings.findChildViewById<RelativeLayout>(view, viewId) ?: return@run
            viewId = 2131297644
            val fourthEntry = ViewBindings.findChildViewById<RelativeLayout>(view, viewId) ?: return@run
            viewId = 2131297724
            if (ViewBindings.findChildViewById<View>(view, viewId) == null) return@run
            viewId = 2131297728
            if (ViewBindings.findChildViewById<TextView>(view, viewId) == null) return@run
            viewId = 2131297768
            if (ViewBindings.findChildViewById<TextView>(view, viewId) == null) return@run
            viewId = 2131297793
            val entryImage = ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return@run
            viewId = 2131297800
            if (ViewBindings.findChildViewById<TextView>(view, viewId) == null) return@run
            viewId = 2131297880
            if (ViewBindings.findChildViewById<TextView>(view, viewId) == null) return@run
            viewId = 2131297881
            if (ViewBindings.findChildViewById<TextView>(view, viewId) == null) return@run
            viewId = 2131297883
            if (ViewBindings.findChildViewById<TextView>(view, viewId) == null) return@run
            viewId = 2131297884
            if (ViewBindings.findChildViewById<TextView>(view, viewId) == null) return@run
            viewId = 2131297885
            if (ViewBindings.findChildViewById<TextView>(view, viewId) == null) return@run
            viewId = 2131297886
            if (ViewBindings.findChildViewById<TextView>(view, viewId) == null) return@run
            viewId = 2131297896
            if (ViewBindings.findChildViewById<TextView>(view, viewId) == null) return@run
            viewId = 2131297897
            if (ViewBindings.findChildViewById<TextView>(view, viewId) == null) return@run
            // Reached only when every lookup succeeded; the cast relies on the layout root being a
            // ConstraintLayout.
            val root = view as ConstraintLayout
            binding = FragmentHomeBinding(
                root,
                adContainer,
                entryCard,
                knowledgeList,
                firstEntry,
                secondEntry,
                thirdEntry,
                fourthEntry,
                entryImage
            )
            return root
        }
        // Every early return@run lands here, so a layout missing any listed child fails at once
        // instead of producing a partial binding.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun initView() {
        // 绑定点击事件
        binding?.let {
            it.entryImage.setOnClickListener(HomeClickListener(this@HomeFragment, 0))
            it.entryCard.setOnClickListener(HomeClickListener(this@HomeFragment, 1))
            it.secondEntry.setOnClickListener(HomeClickListener(this@HomeFragment, 2))
            it.fourthEntry.setOnClickListener(HomeClickListener(this@HomeFragment, 3))
            it.thirdEntry.setOnClickListener(HomeClickListener(this@HomeFragment, 4))
            it.firstEntry.setOnClickListener(HomeClickListener(this@HomeFragment, 5))
        }
    }

    override fun initData() {
        // 初始化适配器
        viewModel = HomeViewModel()
        adapter = KnowledgeAdapter()
        adapter?.let { binding?.knowledgeList?.setAdapter(it) }
        binding?.knowledgeList?.setLayoutManager(LinearLayoutManager(context))

        // 封装数据
        val dataList = mutableListOf<KnowledgeCard>()
        dataList.add(KnowledgeCard(1, R.mipmap.home_cube_types, "魔方种类", "揭秘机械结构与思维挑战的终极谱系"))
        dataList.add(KnowledgeCard(2, R.mipmap.home_competitions, "全球赛事", "从 0.38 秒世界纪录到 AI 还原挑战，见证人类与智能的极限角力"))
        // The adapter's own list is cleared and refilled rather than replaced, so the adapter
        // keeps the same list instance; with the two cards above, it.size is 2 when the notify
        // call runs.
        adapter?.items?.let {
            it.clear()
            it.addAll(dataList)
            adapter?.notifyItemChanged(0, it.size)
        }

        // 已同意隐私协议时加载信息流广告
        if (AppPrefsHolder.getInstance().getBoolean("is_agreement")) {
            NewGroMoreFeedAdManager(
                requireActivity(),
                "YOUR_FEED_AD_UNIT_ID",
                binding?.adContainer,
                13
            ).loadAd()
        }
        // Defaults to an empty string when unset, which matches no branch of the when below, so no
        // interstitial is requested.
        processName = AppPrefsHolder.getInstance().prefs.getString("app_process", "")
        Log.e("HomeFragment", "当前需要的进程" + processName)
        if (processName != null) {
            // "0" only logs; "1" and "2" request an interstitial with the same arguments and
            // differ only in the index given to HomeAdCallback, 0 versus 1. In both, pendingAdTag
            // is set before loading so the later close event runs the first-entry branch of
            // onAdClose.
            when (processName) {
                "0" -> Log.e("qin", "黑名单逻辑")
                "1" -> {
                    pendingAdTag = "第一次进首页插屏"
                    val activity = requireActivity()
                    val callback = HomeAdCallback(this, 0)
                    Log.e("qin", "开始加载插屏广告")
                    val liveData = AdController.loadAd(activity, 2, AdType.interstitial)
                    val handler = AdShowHandler(this, activity, callback, 0)
                    liveData.observeForever(LiveDataObserverAdapter(1, handler))
                }

                "2" -> {
                    pendingAdTag = "第一次进首页插屏"
                    val activity = requireActivity()
                    val callback = HomeAdCallback(this, 1)
                    Log.e("qin", "开始加载插屏广告")
                    val liveData = AdController.loadAd(activity, 2, AdType.interstitial)
                    val handler = AdShowHandler(this, activity, callback, 0)
                    liveData.observeForever(LiveDataObserverAdapter(1, handler))
                }
            }
        }
    }

    // 展示隐私协议窗口
    fun showAgreementDialog() {
        // Returns early once the user has agreed, so onAdClose can call this on each close without
        // showing the dialog again after agreement.
        if (AppPrefsHolder.getInstance().getBoolean("is_agreement")) {
            return
        }
        // setCancelable(false) keeps back press and outside touches from dismissing the dialog;
        // its callback is a HomeAdCallback with index 6.
        AgreementDialog(requireActivity()).apply {
            show()
            setCancelable(false)
            callback = HomeAdCallback(this@HomeFragment, 6)
        }
    }

    // 展示功能弹窗
    fun showFunctionDialog(hostActivity: FragmentActivity) {
        // Every field is set before show(), while showAgreementDialog assigns its callback only
        // after showing; DialogCallback receives index 4, the dialog itself and this fragment.
        FunctionGuideDialog(hostActivity).apply {
            activity = hostActivity
            setCancelable(false)
            adConfig = DialogCallback(4, this, this@HomeFragment)
            show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从功能界面返回
        if (requestCode == 100) {
            // 加载插屏广告
            pendingAdTag = "功能返回插屏"
            // Request code 100 is the one used when the 功能弹窗 close branch starts
            // HandsInputActivity for a result. resultCode and data are not checked, so any return,
            // including a cancelled one, requests this interstitial with 7 and ColorDataSource(10)
            // as its callback.
            val activity = requireActivity()
            val callback = ColorDataSource(10)
            Log.e("qin", "开始加载插屏广告")
            val liveData = AdController.loadAd(activity, 7, AdType.interstitial)
            val handler = AdShowHandler(this, activity, callback, 0)
            liveData.observeForever(LiveDataObserverAdapter(1, handler))
        }
    }

    /**
     * @param adView 广告视图
     */
    override fun onLoad(adView: AdView) {

    }

    /**
     * @param adView 广告视图
     */
    override fun onSuccess(adView: AdView) {

    }

    /**
     * @param adView 广告视图
     */
    override fun onLoadError(adView: AdView) {

    }

    /**
     * @param adView 广告视图
     */
    override fun onAdShow(adView: AdView) {
        // Stores persistent flags when an interstitial appears. is_show_function_dialoh, written
        // here, is what the first-entry close branch reads, so once the 功能弹窗 ad has shown, the
        // function dialog is not offered again; is_show_yinsi_chapin is only written in this
        // class.
        when (pendingAdTag) {
            "功能返回插屏" -> AppPrefsHolder.getInstance().putBoolean("is_show_yinsi_chapin", true)
            "功能弹窗" -> AppPrefsHolder.getInstance().putBoolean("is_show_function_dialoh", true)
        }
    }

    /**
     * @param adView 广告视图
     */
    override fun onAdClick(adView: AdView) {
    }

    override fun onSkipped() {
    }

    /**
     * @param adView 广告视图
     */
    override fun onAdClose(adView: AdView) {
        // Chooses the next step after an interstitial closes, from the tag set before it loaded. A
        // tag with no branch does nothing, and pendingAdTag is not cleared here, so a later close
        // with no new tag repeats the same step.
        when (pendingAdTag) {
            "功能弹窗关闭广告" -> {
                Log.i("qin", "onAdClose: 功能弹窗关闭广告${processName}")
                // With processName "1" the agreement dialog is offered, and it returns at once if
                // the user already agreed; any other value loads the feed ad, here without
                // checking the agreement flag.
                if (processName == "1") {
                    showAgreementDialog()
                } else {
                    NewGroMoreFeedAdManager(
                        requireActivity(),
                        "YOUR_FEED_AD_UNIT_ID",
                        binding?.adContainer,
                        13
                    ).loadAd()
                }
            }
            "功能返回插屏" -> showAgreementDialog()
            "特殊情况点击同意隐私的插屏" -> NewGroMoreFeedAdManager(
                requireActivity(),
                "YOUR_FEED_AD_UNIT_ID",
                binding?.adContainer,
                13
            ).loadAd()
            "功能弹窗" -> startActivityForResult(Intent(requireActivity(), HandsInputActivity::class.java), 100)
            "还原魔方" -> startActivity(Intent(context, HandsInputActivity::class.java))
            "随机生成" -> startActivity(Intent(context, RandomActivity::class.java))
            "玩转图案" -> startActivity(Intent(context, PatternActivity::class.java))

            "第一次进首页插屏" -> {
                // Shows the function dialog only while readFlag returns false for the flag, so it
                // stays hidden after onAdShow has stored true for the 功能弹窗 ad.
                if (pendingAdTag == "第一次进首页插屏" && AppPrefsHolder.getInstance().readFlag("is_show_function_dialoh") == false) {
                    showFunctionDialog(requireActivity())
                }
            }
        }
    }

    /**
     * @param adView 广告视图
     */
    override fun onTrigger(adView: AdView?) {
    }
}
