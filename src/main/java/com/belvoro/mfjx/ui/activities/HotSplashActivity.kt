/*
 * Shows a splash ad over a looping loading animation, then opens the next screen when the ad
 * closes. createContentView binds the splash container and the Lottie view. initData starts the
 * animation, resets the three is_used_tab flags and builds the DoubleSplashAd, which initListener
 * then shows in the container. onAdClose opens the Intent passed in the "original_intent" extra,
 * or MainActivityNew when there is none. The pause, resume and destroy overrides pass the
 * lifecycle on to splashAd.
 */
package com.belvoro.mfjx.ui.activities

import android.animation.ValueAnimator
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads2.AdEventListener
import app.ads2.AdView
import app.ads.AdEventHandler
import com.airbnb.lottie.LottieAnimationView
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ActivityHotSplashBinding
import com.alledex.base.common.BaseActivity
import prefs.AppPrefsHolder
import splash.DoubleSplashAd

class HotSplashActivity : BaseActivity(), AdEventListener {

    lateinit var viewBinding: ActivityHotSplashBinding
    /**
     * Set in initData; initListener, onPause, onResume, onAdClose and onDestroy all read it, so
     * they depend on initData having run.
     */
    lateinit var splashAd: DoubleSplashAd

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_hot_splash, null, false)
        // 绑定布局中的视图，缺少必需视图时抛出异常
        var id = 2131296501
        // id is updated before each lookup so the exception below names whichever view is missing;
        // the three ImageViews are checked but not kept.
        val splashContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131296501)
        if (splashContainer != null) {
            id = 2131296658
            if (ViewBindings.findChildViewById<ImageView>(view, 2131296658) != null) {
                id = 2131296661
                if (ViewBindings.findChildViewById<ImageView>(view, 2131296661) != null) {
                    id = 2131296662
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131296662) != null) {
                        id = 2131297398
                        val loadingAnimation =
                            ViewBindings.findChildViewById<LottieAnimationView>(view, 2131297398)
                        if (loadingAnimation != null) {
                            viewBinding = ActivityHotSplashBinding(
                                view as ConstraintLayout,
                                splashContainer,
                                loadingAnimation
                            )
                            return viewBinding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onSkipped() {

    }

    override fun initData() {
        // INFINITE makes the animation loop until cancelAnimation in onDestroy.
        viewBinding.loadingAnimation.repeatCount = ValueAnimator.INFINITE
        viewBinding.loadingAnimation.playAnimation()

        // Clearing these flags on every splash makes MainActivityNew.showTabAdIfUnused treat all
        // three tabs as unused again.
        AppPrefsHolder.getInstance().putBoolean("is_used_tab1", false)
        AppPrefsHolder.getInstance().putBoolean("is_used_tab2", false)
        AppPrefsHolder.getInstance().putBoolean("is_used_tab3", false)

        splashAd = DoubleSplashAd(this, AdEventHandler(this, 8))
    }

    override fun initListener() {
        Log.d("AppLog", "loadSplash")
        splashAd.show(viewBinding.splashContainer)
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

    override fun onAdClose(adView: AdView) {
        splashAd.destroy()
        // A caller that passes an Intent in "original_intent" gets that screen back after the ad;
        // otherwise MainActivityNew is opened.
        val originalIntent = intent.getParcelableExtra<Intent>("original_intent")
        if (originalIntent != null) {
            startActivity(originalIntent)
        } else {
            startActivity(Intent(this,MainActivityNew::class.java))
        }
        // The splash leaves the back stack once the next screen is open.
        finish()
    }

    override fun onPause() {
        // The flag is set before super.onPause, while resume is called after super.onResume.
        splashAd.paused.set(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        splashAd.resume()
    }

    override fun onDestroy() {
        // destroy runs here as well, even when onAdClose has already called it.
        splashAd.destroy()
        viewBinding.loadingAnimation.cancelAnimation()
        super.onDestroy()
    }
}
