/*
 * Runs the launch screen: createView inflates the layout and builds a DoubleSplashAd with a
 * SplashFlowCallback, then initData starts a looping Lottie animation, clears the stored agreement
 * flag, resets three tab-usage flags and requests the risk config. The companion helpers are
 * static from Java and take the activity as an argument; they refresh user info, fetch the ad
 * switch or block with a dialog when offline, load the splash ad and open MainActivityNew. Since
 * viewBinding and splashAd are lateinit and set only in createView, every helper and lifecycle
 * override depends on createView having run first.
 */
package com.belvoro.mfjx.ui.activities

import android.content.Intent
import android.util.Log
import android.view.View
import app.listeners.SplashFlowCallback
import app.listeners.SwitchConfigCallback
import com.airbnb.lottie.LottieDrawable
import com.belvoro.mfjx.databinding.ActivitySplashBinding
import com.alledex.base.common.BaseActivity
import com.valsazo.http.base.tool.lib_hlyj_base.utils.Tool
import com.ok.common.api.GlobalApi
import datasource.ColorDataSource
import guide.dialog.AgreementDialog
import guide.dialog.ButtonGuideDialog
import splash.DoubleSplashAd
import prefs.AppPrefsHolder

class SplashActivity : BaseActivity() {

    lateinit var viewBinding: ActivitySplashBinding
    lateinit var splashAd: DoubleSplashAd
    var adHelper: AgreementDialog? = null
    /**
     * Set only by fetchAdSwitch when there is no network, so it stays null while the device is
     * online.
     */
    var networkDialog: ButtonGuideDialog? = null

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun startMainActivity(activity: SplashActivity) {
            val intent = Intent(activity, MainActivityNew::class.java)
            // Starts a copy of the intent, then finishes so the splash screen is not left beneath
            // MainActivityNew on the back stack.
            activity.startActivity(Intent(intent))
            activity.finish()
        }

        @JvmStatic
        fun refreshUserInfo(activity: SplashActivity) {
            Log.i("dev", "更新用户信息")
            GlobalApi.updateUserInfo(activity, ColorDataSource(9))
        }

        @JvmStatic
        fun fetchAdSwitch(activity: SplashActivity) {
            // Offline, a dialog that cannot be cancelled is shown with its own SplashFlowCallback
            // and the return skips the ad-switch request entirely.
            if (!Tool.isNetworkAvailable(activity)) {
                activity.networkDialog = ButtonGuideDialog(activity).apply {
                    show()
                    setCancelable(false)
                    flowCallback = SplashFlowCallback(activity)
                }
                return
            }
            GlobalApi.getadswitch(SwitchConfigCallback(activity))
        }

        @JvmStatic
        fun loadSplashAd(activity: SplashActivity) {
            Log.d("dev", "loadSplash")
            // The ad is placed into adContainer from the binding, so this throws if createView has
            // not yet set viewBinding or splashAd.
            activity.splashAd.load(activity.viewBinding.adContainer)
        }
    }

    override fun initData() {
        viewBinding.lottieView.repeatCount = LottieDrawable.INFINITE
        viewBinding.lottieView.playAnimation()
        AppPrefsHolder.getPrefs().remove("is_agreement")
        AppPrefsHolder.getPrefs().put("is_used_tab1", false)
        AppPrefsHolder.getPrefs().put("is_used_tab2", false)
        AppPrefsHolder.getPrefs().put("is_used_tab3", false)
        GlobalApi.getAppRiskConfig(SplashFlowCallback(this))
    }

    override fun initListener() {

    }

    override fun createView(): View {
        viewBinding = ActivitySplashBinding.inflate(layoutInflater)
        splashAd = DoubleSplashAd(this, SplashFlowCallback(this))
        return viewBinding.root
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.lottieView.cancelAnimation()
        splashAd.release()
    }

    override fun onPause() {
        // The paused flag is raised before super.onPause, while onResume lets the ad resume only
        // after super.onResume.
        splashAd.paused.set(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        splashAd.resume()
    }

}
