/*
 * Every step value, including unknown ones, calls SplashActivity.loadSplashAd, so step only picks
 * between identical branches.
 */
package app.listeners

import com.belvoro.mfjx.ui.activities.SplashActivity

internal class SplashStepRunnable(private val activity: SplashActivity, private val step: Int) : Runnable {
	override fun run() {
		when (step) {
			0 -> SplashActivity.loadSplashAd(activity)
			1, 2 -> SplashActivity.loadSplashAd(activity)
			else -> SplashActivity.loadSplashAd(activity)
		}
	}
}
