/*
 * Turns the ad-switch response into the app's next screen. It saves the whole bean under
 * "initSwitchResultBean" and records the adSwitch and privacySwitch locally. From the server pair
 * it picks an app mode, then shows the agreement dialog, starts the SDK or opens main. In the
 * dialog branches, the dialog's callback decides the rest after the user answers:
 * SplashFlowCallback in mode "0", PrivacyAgreedCallback in mode "2". SDK init then continues
 * through the step callbacks to the splash ad.
 */
package app.listeners

import android.util.Log
import com.belvoro.mfjx.ui.activities.SplashActivity
import com.valsazo.http.base.tool.lib_hlyj_base.ProductEnvConstance
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import guide.dialog.AgreementDialog
import prefs.AppPrefsHolder

internal class SwitchConfigCallback(private val activity: SplashActivity) : ApiCallback<Any?> {
	/**
	 * Server adSwitch/privacySwitch pairs map to app modes: "0"/"1" gives mode "0", "1"/"0" gives
	 * mode "1", "1"/"1" gives mode "2". Any other pair opens main in mode "0".
	 */
	override fun onSuccess(result: Any?) {
		// A null response stores nothing and navigates nowhere, so the splash stays on screen.
		val response = result as BaseResult<GetadswitchResultBean?>?
		Log.e("qin", "getadswitch")
		if (response != null) {
			if (null != response.data) {
				// PrivacyAgreedCallback, and the agreed branch below, later read natureAdSwitch
				// from this saved bean.
				MMKVUtils.saveObject("initSwitchResultBean", response.data)
				// This value is read once, before either write, and both conditions use it. A
				// stored "1" keeps adSwitch unchanged. A stored "0" is overwritten by the server
				// value.
				val nativeAdSwitch = BaseModuleSpUtils.getInstance()!!.getString("nativeAdSwitch")
				//如果用户没有手动切换开关，记录第一次的adSwitch值，如果手动切换则按照用户的来
				if (nativeAdSwitch.isNullOrEmpty() || nativeAdSwitch != "1"
				) {
					BaseModuleSpUtils.getInstance()!!.putString(
						"nativeAdSwitch",
						response.data?.adSwitch
					)
				}
				//如果用户没有手动切换开关，记录第一次的privacySwitch值，如果手动切换则按照用户的来
				if (nativeAdSwitch.isNullOrEmpty() || BaseModuleSpUtils.getInstance()!!
						.getString("nativePrivacySwitch") != "0"
				) {
					// The value is kept only when nativeAdSwitch was non-empty and the stored
					// privacy switch is "0". For example, stored "1"/"0" keeps "0", while stored
					// ""/"0" is overwritten.
					BaseModuleSpUtils.getInstance()!!.putString(
						"nativePrivacySwitch",
						response.data?.privacySwitch
					)
				}
				//如果广告服务器提供的看广告开关为false并且有隐私政策
				if (response.data!!.adSwitch == "0" && response.data!!.privacySwitch == "1") {
					AppPrefsHolder.getInstance().setAppMode("0")
					if (!AppPrefsHolder.getInstance().getBoolean("is_agreement")) {
						// The dialog cannot be cancelled, so the user must answer. Its title shows
						// the stored privacyId.
						activity.adHelper = AgreementDialog(activity)
						activity.adHelper!!.show()
						activity.adHelper!!.titleText.text = "您好(${
							BaseModuleSpUtils.getInstance()!!.getString("privacyId")
						})"
						activity.adHelper!!.setCancelable(false)
						activity.adHelper!!.callback = SplashFlowCallback(activity)
					} else {
						SplashActivity.refreshUserInfo(activity)
						SplashActivity.startMainActivity(activity)
					}
				} else if (response.data!!.adSwitch == "1" && response.data!!.privacySwitch == "0") {
					//如果广告服务器提供的看广告开关为true并且无隐私政策
					AppPrefsHolder.getInstance().setAppMode("1")
					SplashActivity.refreshUserInfo(activity)
					// Mode "1" skips the agreement dialog and starts the SDK at once.
					ProductEnvConstance.initsdk(activity, SdkInitStep0Callback(activity))
				} else if (response.data!!.adSwitch == "1" && response.data!!.privacySwitch == "1") {
					//如果广告服务器提供的看广告开关为true并且有隐私政策
					AppPrefsHolder.getInstance().setAppMode("2")
					if (!AppPrefsHolder.getInstance().getBoolean("is_agreement")) {
						activity.adHelper = AgreementDialog(activity)
						activity.adHelper!!.show()
						activity.adHelper!!.titleText.text = "您好(${
							BaseModuleSpUtils.getInstance()!!.getString("privacyId")
						})"
						activity.adHelper!!.setCancelable(false)
						activity.adHelper!!.callback = PrivacyAgreedCallback(activity)
					} else {
						SplashActivity.refreshUserInfo(activity)
						// A missing stored bean, or a value other than "0" or "1", opens main in mode "0".
						when (MMKVUtils.getObject(
							"initSwitchResultBean",
							GetadswitchResultBean::class.java
						)?.natureAdSwitch) {
							"0" -> {
								AppPrefsHolder.getInstance().setAppMode("0")
								SplashActivity.startMainActivity(activity)
							}
							"1" -> {
								// The mode "2" set above stays in place for the ad path.
								ProductEnvConstance.initsdk(activity, SdkInitStep1Callback(activity))
							}
							else -> {
								AppPrefsHolder.getInstance().setAppMode("0")
								SplashActivity.startMainActivity(activity)
							}
						}

					}
				} else {
					AppPrefsHolder.getInstance().setAppMode("0")
					SplashActivity.startMainActivity(activity)
				}
			} else {
				AppPrefsHolder.getInstance().setAppMode("0")
				SplashActivity.startMainActivity(activity)
			}
		}
	}

	/**
	 * Without the switches the app goes on to main in mode "0".
	 */
	override fun onFailure(code: String) {
		// Without the switches, the app always goes to main in mode "0".
		Log.e("qin", "onFailure".plus(code))
		AppPrefsHolder.getInstance().setAppMode("0")
		SplashActivity.startMainActivity(activity)
	}

	/**
	 * Only logs, because navigation is settled in onSuccess or onFailure.
	 */
	override fun onFinish() {
		Log.e("qin", "onFinish")
	}
}
