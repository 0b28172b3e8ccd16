/*
 * Builds the Mine screen. createRootView inflates the layout, checks each required child and
 * stores the kept ones in binding. initView wires two option rows to MineClickListener and the
 * agreement and policy rows to AgreementClickListener, and initData shows the app version and
 * loads a feed ad into the ad container. initView and initData act through binding, which stays
 * null until createRootView has found every view, so they depend on it running first.
 */
package com.belvoro.mfjx.ui.fragments

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import guide.dialog.AgreementClickListener
import app.listeners2.MineClickListener
import com.belvoro.mfjx.R
import com.belvoro.mfjx.base.CommonBaseFragment
import com.belvoro.mfjx.databinding.FragmentMineBinding
import com.valsazo.http.ad.NewGroMoreFeedAdManager

/**
 * 我的页面
 */
class MineFragment : CommonBaseFragment() {

    var binding: FragmentMineBinding? = null

    /**
     * 创建根视图
     * @param inflater LayoutInflater对象，用于加载布局
     * @return ConstraintLayout根视图
     */
    override fun createRootView(inflater: LayoutInflater): ConstraintLayout {
        val view = inflater.inflate(R.layout.fragment_mine, null, false)
        // Tracks the ID under test so the exception after the block names the first missing child;
        // the views only checked for presence, the ImageView and the last TextView, are not kept
        // in the binding.
        var viewId = 2131296366
        // 逐个检查布局中必需的子视图，缺失时抛出异常
        run {
            val agreementItem = ViewBindings.findChildViewById<ConstraintLayout>(view, viewId) ?: return@run
            viewId = 2131296495
            val firstOptionItem = ViewBindings.findChildViewById<ConstraintLayout>(view, viewId) ?: return@run
            viewId = 2131296593
            val secondOptionItem = ViewBindings.findChildViewById<ConstraintLayout>(view, viewId) ?: return@run
            viewId = 2131296611
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, viewId) ?: return@run
            viewId = 2131296664
            if (ViewBindings.findChildViewById<ImageView>(view, viewId) == null) return@run
            viewId = 2131297557
            val policyItem = ViewBindings.findChildViewById<ConstraintLayout>(view, viewId) ?: return@run
            viewId = 2131297873
            val versionText = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@run
            viewId = 2131297891
            if (ViewBindings.findChildViewById<TextView>(view, viewId) == null) return@run
            val root = view as ConstraintLayout
            binding = FragmentMineBinding(
                root,
                agreementItem,
                firstOptionItem,
                secondOptionItem,
                adContainer,
                policyItem,
                versionText
            )
            // Reached only when all eight lookups succeed, after which the cast assumes the layout
            // root is a ConstraintLayout.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        binding?.let {
            it.firstOptionItem.setOnClickListener(MineClickListener(this, 0))
            it.secondOptionItem.setOnClickListener(MineClickListener(this, 1))
            // Both agreement rows share AgreementClickListener and differ only by index, 0 for
            // agreementItem and 1 for policyItem.
            it.agreementItem.setOnClickListener(AgreementClickListener(requireContext(), 0))
            it.policyItem.setOnClickListener(AgreementClickListener(requireContext(), 1))
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        binding?.let {
            // 设置版本号
            val versionName = requireContext().let { ctx ->
                try {
                    // Looks up this app's own package; on NameNotFoundException the label shows
                    // the fixed 未知版本 text instead of failing.
                    ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    "未知版本"
                }
            }
            it.versionText.text = versionName
        }
        // Runs outside the binding block, so it still executes when binding is null and then
        // passes a null container; unlike HomeFragment, it does not check the agreement flag
        // first.
        NewGroMoreFeedAdManager(requireActivity(), "YOUR_FEED_AD_UNIT_ID", binding?.adContainer, 35).loadAd()
    }
}
