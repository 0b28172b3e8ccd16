/*
 * Resumes the splash flow after SDK init: success posts step 0 to the UI thread to load the splash
 * ad, and failure opens main directly.
 */
package app.listeners

import com.belvoro.mfjx.ui.activities.SplashActivity
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication

internal class SdkInitStep0Callback(private val activity: SplashActivity) : BaseApplication.SDKInitCallback {
	override fun onInitSuccess() {
		activity.runOnUiThread(SplashStepRunnable(activity, 0))
	}

	override fun onInitFailed(code: Int, msg: String) {
		SplashActivity.startMainActivity(activity)
	}
}
