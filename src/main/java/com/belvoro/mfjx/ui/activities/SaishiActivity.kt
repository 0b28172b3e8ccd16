/*
 * Lists competition entries in a SaiShiAdapter with two view types. Type 0 uses SaiShiItemBinder.
 * Type 1 uses SaiShiSpecialItemBinder, which also receives the adapter and this activity.
 * ItemTypeSelector(1) decides the type per item. initData registers the binders, fills the list
 * with six fixed SaishiItem entries, and then requests an interstitial ad handled by
 * AdShowHandler.
 */
package com.belvoro.mfjx.ui.activities

import app.ads2.AdController
import app.ads2.AdType
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ActivitySaishiBinding
import com.belvoro.mfjx.ui.adapter.SaiShiAdapter
import com.belvoro.mfjx.ui.adapter.SaiShiItemBinder
import com.belvoro.mfjx.ui.adapter.SaiShiSpecialItemBinder
import com.belvoro.mfjx.viewmodel.SaishiViewModel
import com.alledex.base.common.BaseActivity
import app.listeners.LiveDataObserverAdapter
import model.SaishiItem
import app.ads.overlay.AdShowHandler
import datasource.ColorDataSource
import selectors.ItemTypeSelector

class SaishiActivity : BaseActivity() {
    var adapter: SaiShiAdapter? = null

    lateinit var viewBinding: ActivitySaishiBinding

    lateinit var viewModel: SaishiViewModel

    override fun initData() {
        setToolbarTitle("魔方赛事")
        this.viewModel = SaishiViewModel()
        adapter = SaiShiAdapter(ArrayList())
        // Both binders are registered before any data is submitted, so each view type already has
        // a binder when rows bind.
        adapter!!.addItemType(0, SaiShiItemBinder())
        adapter!!.addItemType(1, SaiShiSpecialItemBinder(adapter!!, this))
        adapter!!.onItemViewType(ItemTypeSelector(1))
        this.viewBinding?.recyclerList?.setAdapter(adapter)
        viewBinding?.recyclerList?.layoutManager = LinearLayoutManager(this)
        val data = ArrayList<SaishiItem>()
        data.add(SaishiItem("WCA魔方锦标赛", R.mipmap.saishi_icon1, false, "WCA", 4, 0))
        data.add(SaishiItem("WCA魔方锦标赛", R.mipmap.saishi_icon2, false, "江苏体育局", 5, 1))
        // Unlike the other five entries, this one has an empty title and source, icon 0, and the
        // boolean flag set to true.
        data.add(SaishiItem("", 0, true, "", 0, 0))
        data.add(SaishiItem("WCA魔方锦标赛", R.mipmap.saishi_icon3, false, "国家体育局", 5, 3))
        data.add(SaishiItem("WCA魔方锦标赛", R.mipmap.saishi_icon1, false, "WCA", 4, 0))
        data.add(SaishiItem("WCA魔方锦标赛", R.mipmap.saishi_icon2, false, "重庆魔方协会", 5, 2))
        // notifyDataSetChanged after submitList forces every row to rebind, not only the rows the
        // list update reports.
        adapter?.also {
            it.submitList(data)
            it.notifyDataSetChanged()
        }
        val fallback = ColorDataSource(8)
        Log.e("AdLog", "开始加载插屏广告")
        val adData = AdController.loadAd(this, 28, AdType.interstitial)
        adData.observeForever(LiveDataObserverAdapter(1, AdShowHandler(null, this, fallback, 0)))
    }

    override fun initListener() {}

    override fun createContentView(): View {
        viewBinding = ActivitySaishiBinding.inflate(layoutInflater)
        return viewBinding!!.root
    }
}
