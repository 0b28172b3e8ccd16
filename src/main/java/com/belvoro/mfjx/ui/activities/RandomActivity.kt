/*
 * Shows a randomly generated result. initData creates RandomViewModel and launches
 * LaunchFillStateAction on its scope with a RandomContentUpdater bound to this activity. It then
 * requests an interstitial ad whose result goes to AdShowHandler. Two action texts get
 * RandomClickListener instances told apart by index 0 or 1.
 */
package com.belvoro.mfjx.ui.activities

import tasks.LaunchFillStateAction
import app.ads2.AdController
import app.ads2.AdType
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.belvoro.mfjx.databinding.ActivityRandomBinding
import com.belvoro.mfjx.viewmodel.RandomViewModel
import com.alledex.base.common.BaseActivity
import coroutines.CoroutineLauncher
import app.listeners.LiveDataObserverAdapter
import app.listeners.RandomClickListener
import app.listeners.RandomContentUpdater
import app.ads.overlay.AdShowHandler
import datasource.ColorDataSource

class RandomActivity : BaseActivity() {

    var resultText = ""
    lateinit var viewModel: RandomViewModel
    lateinit var viewBinding: ActivityRandomBinding

    override fun initData() {
        setToolbarTitle("随机生成")

        // Must be assigned before the launch below, which reads the view model's viewModelScope.
        viewModel = RandomViewModel()
        CoroutineLauncher.launch(
            viewModel!!.viewModelScope, null, LaunchFillStateAction(
                RandomContentUpdater(this), viewModel
            ), 3
        )
        val colorDataSource = ColorDataSource(8)
        Log.e("AdLog", "开始加载插屏广告")
        val data = AdController.loadAd(this, 19, AdType.interstitial)
        data.observeForever(LiveDataObserverAdapter(1, AdShowHandler(null, this, colorDataSource, 0)))
    }

    override fun initListener() {
        // Index 0 is the primary action and index 1 the secondary one, both handled by the same
        // listener class.
        this.viewBinding!!.primaryActionText.setOnClickListener(RandomClickListener(this, 0))
        this.viewBinding!!.secondaryActionText.setOnClickListener(RandomClickListener(this, 1))
    }

    override fun createContentView(): View {
        viewBinding = ActivityRandomBinding.inflate(layoutInflater)
        return viewBinding!!.root
    }
}
