package app.listeners

import com.belvoro.mfjx.ui.activities.SplashActivity
import com.valsazo.http.base.tool.lib_hlyj_base.ProductEnvConstance
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import guide.dialog.ResultCallback
import prefs.AppPrefsHolder

internal class PrivacyAgreedCallback(private val activity: SplashActivity) : ResultCallback {
	/**
	 * After agreeing, natureAdSwitch "0" opens main in mode "0", and "1" sets mode "2" and starts
	 * SDK init before the splash ad. Declining closes the splash. Other values open main in mode "0".
	 */
	override fun onResult(onclick: Boolean) {
		if (onclick) {
			AppPrefsHolder.getInstance().putBoolean("is_agreement", true)
			SplashActivity.refreshUserInfo(activity)
			when (MMKVUtils.getObject(
				"initSwitchResultBean",
				GetadswitchResultBean::class.java
			)?.natureAdSwitch) {
				"0" -> {
					AppPrefsHolder.getInstance().setAppMode("0")
					SplashActivity.startMainActivity(activity)
				}
				"1" -> {
					AppPrefsHolder.getInstance().setAppMode("2")
					ProductEnvConstance.initsdk(activity, SdkInitStep2Callback(activity))
				}
				else -> {
					AppPrefsHolder.getInstance().setAppMode("0")
					SplashActivity.startMainActivity(activity)
				}
			}
		} else {
			activity.finish()
		}
	}
}
