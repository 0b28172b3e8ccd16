/*
 * Reacts to the home screen's privacy consent result and to failed ad loads, with kind choosing
 * the follow-up step. On consent it stores the agreement flag, then either starts an interstitial
 * load or loads a feed ad into the fragment's ad container. Ad loads are watched with
 * observeForever through LiveDataObserverAdapter and an AdShowHandler that is given a
 * HomeAdCallback. In onAdFailed, kinds 2, 3, 4 and 7 still open the matching activity, so the user
 * reaches the feature even when the ad fails.
 */
package app.listeners2

import android.content.Intent
import android.util.Log
import app.ads.overlay.AdShowCallback
import app.ads.overlay.AdShowHandler
import app.ads2.AdController
import app.ads2.AdType
import app.listeners.LiveDataObserverAdapter
import prefs.AppPrefsHolder
import com.belvoro.mfjx.ui.activities.HandsInputActivity
import com.belvoro.mfjx.ui.activities.PatternActivity
import com.belvoro.mfjx.ui.activities.RandomActivity
import com.belvoro.mfjx.ui.fragments.HomeFragment
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import guide.dialog.ResultCallback

/**
 * HomeFragment 广告与隐私同意回调
 *
 * 通过 kind 区分不同回调逻辑。
 */
class HomeAdCallback(val fragment: HomeFragment, val kind: Int) : AdShowCallback, ResultCallback {
    /**
     * Declining finishes the host activity; if the fragment is detached, activity is null and
     * nothing happens.
     */
    override fun onResult(agreed: Boolean) {
        if (agreed) {
            AppPrefsHolder.getAppPrefs().putBoolean("is_agreement", true)
            // The interstitial is loaded only while the is_show_yinsi_chapin flag is false;
            // otherwise the feed ad is loaded at once.
            if (!AppPrefsHolder.getAppPrefs().getBoolean("is_show_yinsi_chapin")) {
                fragment.pendingAdTag = "特殊情况点击同意隐私的插屏"
                val activity = fragment.requireActivity()
                // Kind 5 makes a failed interstitial fall back to the same feed ad load as the
                // else branch below.
                val callback = HomeAdCallback(fragment, 5)
                Log.e("AppLog", "开始加载插屏广告")
                val data = AdController.loadAd(activity, 10, AdType.interstitial)
                val handler = AdShowHandler(fragment, activity, callback, 0)
                // observeForever is not tied to the fragment's lifecycle, so this observer stays
                // registered after the fragment stops.
                data.observeForever(LiveDataObserverAdapter(1, handler))
            } else {
                // binding may be null, in which case a null container is passed to the feed ad
                // manager.
                val feedAdManager = NewGroMoreFeedAdManager(
                        fragment.requireActivity(),
                        "YOUR_FEED_AD_ID",
                        fragment.binding?.adContainer,
                        13
                )
                feedAdManager.loadAd()
            }
        } else fragment.activity?.finish()
    }

    override fun onAdFailed() {
        when(kind) {
            0 -> {
                Log.e("AppLog", "首页流程1插屏加载失败")
                // The function dialog is shown only while the is_show_function_dialoh key is
                // absent; kinds 0 and 1 share this fallback and differ only in their log line.
                if (!AppPrefsHolder.getAppPrefs().hasFlag("is_show_function_dialoh")) {
                    fragment.showFunctionDialog(fragment.requireActivity())
                }
            }
            1 -> {
                Log.i("AppLog", "首页流程3插屏加载失败")
                if (!AppPrefsHolder.getAppPrefs().hasFlag("is_show_function_dialoh")) {
                    fragment.showFunctionDialog(fragment.requireActivity())
                }
            }
            2 -> fragment.startActivity(Intent(fragment.context, HandsInputActivity::class.java))
            3 -> fragment.startActivity(Intent(fragment.context,PatternActivity::class.java))
            4 -> fragment.startActivity(Intent(fragment.context,RandomActivity::class.java))
            5 -> {
                val feedAdManager = NewGroMoreFeedAdManager(fragment.requireActivity(), "YOUR_FEED_AD_ID", fragment.binding?.adContainer, 13)
                feedAdManager.loadAd()
            }
            // Request code 100 lets the fragment tell the result of this launch apart from others.
            7 -> fragment.startActivityForResult(Intent(fragment.requireActivity(), HandsInputActivity::class.java),100)
            else -> {
                // This covers kind 6 and any unlisted kind: processName "1" reopens the agreement
                // dialog, and any other value loads the feed ad.
                if(fragment.processName=="1"){
                    fragment.showAgreementDialog()
                }else{
                    val feedAdManager = NewGroMoreFeedAdManager(fragment.requireActivity(), "YOUR_FEED_AD_ID", fragment.binding?.adContainer, 13)
                    feedAdManager.loadAd()
                }
            }
        }
    }
}
