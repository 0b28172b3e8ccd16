/*
 * Shows solve programs in a list backed by ProgramAdapter. It launches RunSolveSequenceAction on
 * the view model's scope with a random step count and callbacks bound to this activity. It also
 * loads a feed ad into adContainer. initData builds the adapter, and initListener then gives it an
 * ad loader.
 */
package com.belvoro.mfjx.ui.activities

import tasks.RunSolveSequenceAction
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvoro.mfjx.databinding.ActivityProgramListBinding
import com.belvoro.mfjx.ui.adapter.ProgramAdapter
import com.belvoro.mfjx.viewmodel.ProgramListViewModel
import com.alledex.base.common.BaseActivity
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import coroutines.CoroutineLauncher
import app.ads.AdEventHandler
import app.listeners.ActivityInvokeCallback
import app.listeners.ActivityStateProvider
import app.random.RandomTools

class ProgramListActivity : BaseActivity() {
    var viewModel: ProgramListViewModel? = null
    var adapter: ProgramAdapter? = null
    lateinit var viewBinding: ActivityProgramListBinding

    override fun initData() {
        setToolbarTitle("还原方案")
        adapter = ProgramAdapter()
        viewBinding?.programList?.adapter = adapter
        viewBinding?.programList?.layoutManager = LinearLayoutManager(this)

        this.viewModel = ProgramListViewModel()
        viewBinding?.rotateImage?.isRotate = true

        if (viewModel != null) {
            // The first argument adds RandomTools.instance.nextInt(3) to a base of 3. With the
            // usual 0..2 range of nextInt(3), this gives 3, 4 or 5.
            CoroutineLauncher.launch(
                viewModel!!.viewModelScope, null,
                RunSolveSequenceAction(
                    3 + RandomTools.instance.nextInt(3),
                    viewModel!!,
                    ActivityInvokeCallback(this, 2),
                    ActivityStateProvider(this, 0)
                ),
                3
            )
        }
        // The manager is built and loadAd called in one expression, and no reference to it is kept
        // on the activity.
        NewGroMoreFeedAdManager(
            this,
            "YOUR_FEED_AD_ID",
            viewBinding?.adContainer!!,
            20
        ).loadAd()
    }

    override fun initListener() {
        // Runs after initData has created the adapter, so the safe call reaches a real instance in
        // the usual order.
        adapter?.adLoader = AdEventHandler(this, 11)
    }

    override fun createContentView(): View {
        viewBinding = ActivityProgramListBinding.inflate(layoutInflater)
        return viewBinding!!.root
    }
}
