/*
 * Continues after SDK init for an agreed user whose stored natureAdSwitch is "1": success posts
 * step 1 to the UI thread, failure opens main.
 */
package app.listeners

import com.belvoro.mfjx.ui.activities.SplashActivity
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication

internal class SdkInitStep1Callback(private val activity: SplashActivity) : BaseApplication.SDKInitCallback {
	override fun onInitSuccess() {
		activity.runOnUiThread(SplashStepRunnable(activity, 1))
	}

	override fun onInitFailed(code: Int, msg: String) {
		SplashActivity.startMainActivity(activity)
	}
}
