/*
 * Handles the two buttons of the function-guide dialog by turning a click into an ad request. Both
 * branches follow the same order: dismiss the dialog, tag the home fragment, build a
 * HomeAdCallback, ask AdController for an ad as LiveData, then observe that LiveData with an
 * AdShowHandler. The branches differ only in the tag text, the numeric arguments and the ad type.
 */
package guide.dialog

import android.util.Log
import android.view.View
import app.ads2.AdController
import app.ads2.AdType
import app.ads.overlay.AdShowHandler
import app.listeners.LiveDataObserverAdapter
import app.listeners2.HomeAdCallback
import com.belvoro.mfjx.ui.fragments.HomeFragment

/**
 * 功能弹窗按钮点击：0 加载激励视频广告，其余加载插屏广告
 */
class AdButtonClickListener(private val dialog: FunctionGuideDialog, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Both casts below throw ClassCastException if the config holds another dialog or
                // fragment type.
                val config = dialog.adConfig
                (config.dialog as FunctionGuideDialog).dismiss()
                val fragment = config.fragment as HomeFragment
                // The tag is written to the fragment, not passed to the loader, so it is the only
                // thing here that marks the request as coming from this dialog.
                fragment.pendingAdTag = "功能弹窗"
                val activity = fragment.requireActivity()
                val callback = HomeAdCallback(fragment, 7)
                Log.e("dev", "开始加载视频广告")
                val data = AdController.loadAd(activity, 4, AdType.reward_video)
                val handler = AdShowHandler(fragment, activity, callback, 1)
                // observeForever is not bound to the fragment's lifecycle, so the adapter stays
                // registered until it is explicitly removed.
                data.observeForever(LiveDataObserverAdapter(1, handler))
            }

            else -> {
                val config = dialog.adConfig
                (config.dialog as FunctionGuideDialog).dismiss()
                val fragment = config.fragment as HomeFragment
                // Same steps as the branch for 0, with a different tag and an interstitial ad
                // instead of a rewarded video.
                fragment.pendingAdTag = "功能弹窗关闭广告"
                val activity = fragment.requireActivity()
                val callback = HomeAdCallback(fragment, 8)
                Log.e("dev", "开始加载插屏广告")
                val data = AdController.loadAd(activity, 5, AdType.interstitial)
                val handler = AdShowHandler(fragment, activity, callback, 0)
                data.observeForever(LiveDataObserverAdapter(1, handler))
            }
        }
    }
}
