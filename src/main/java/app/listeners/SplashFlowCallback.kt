package app.listeners

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.belvoro.mfjx.ui.activities.MainActivityNew
import com.belvoro.mfjx.ui.activities.SplashActivity
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.AppRiskConfigBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.DeviceModeUtil
import com.ok.common.api.GlobalApi
import guide.dialog.ResultCallback
import kotlinx.coroutines.launch
import prefs.AppPrefsHolder
import records.CubeRecordRepository
import shared.LogFields
import splash.SplashAdCallback

/**
 * Handles splash ad events, the risk-config response and the agreement dialog result for one
 * SplashActivity.
 */
internal class SplashFlowCallback(private val activity: SplashActivity) : ApiCallback,
	SplashAdCallback, ResultCallback {

	/**
	 * Each event sends one log map whose "type" names the event: B0101 trigger, B0103 request,
	 * B0106 load, B0102 show, B0104 click, B0105 error.
	 */
	override fun onTrigger(str: String) {
		val nowTime = System.currentTimeMillis().toString()
		val params = mapOf(
			Pair("type", "B0101"),
			Pair("seq", LogFields.intValue(1, "seq")),
			Pair("hardwareinfo", BaseModuleSpUtils.getInstance()!!.getString("hardwareinfo")),
			Pair("adformat", "splash"),
			Pair("placementid", str),
			Pair("time", nowTime)
		)
		GlobalApi.sendLog(CubeRecordRepository.toLogList(params))
	}

	override fun logAdLoaded(ad: CSJSplashAd, str: String) {
		// Ad fields come from the mediation manager's showEcpm, and "ocode" falls back to 0 when
		// nothing is stored.
		val ocode = BaseModuleSpUtils.getInstance()!!.getInt("ocode", 0)
		val nowTime = System.currentTimeMillis().toString()
		val params = mapOf(
			Pair("type", "B0106"),
			Pair("seq", LogFields.intValue(1, "seq")),
			Pair("hardwareinfo", BaseModuleSpUtils.getInstance()!!.getString("hardwareinfo")),
			Pair("adformat", "splash"),
			Pair("placementid", str),
			Pair("adsourceid", ad.mediationManager.showEcpm.slotId),
			Pair("ocode", ocode),
			Pair("showid", ad.mediationManager.showEcpm.requestId),
			Pair("ecpm", ad.mediationManager.showEcpm.ecpm),
			Pair("time", nowTime)
		)
		GlobalApi.sendLog(CubeRecordRepository.toLogList(params))
	}

	override fun logAdRequested(ad: CSJSplashAd, str: String) {
		val ocode = BaseModuleSpUtils.getInstance()!!.getInt("ocode", 0)
		val nowTime = System.currentTimeMillis().toString()
		val params = mapOf(
			Pair("type", "B0103"),
			Pair("seq", LogFields.intValue(1, "seq")),
			Pair("hardwareinfo", BaseModuleSpUtils.getInstance()!!.getString("hardwareinfo")),
			Pair("adformat", "splash"),
			Pair("placementid", str),
			Pair("adsourceid", ad.mediationManager.showEcpm.slotId),
			Pair("ocode", ocode),
			Pair("showid", ad.mediationManager.showEcpm.requestId),
			Pair("ecpm", ad.mediationManager.showEcpm.ecpm),
			Pair("time", nowTime)
		)
		GlobalApi.sendLog(CubeRecordRepository.toLogList(params))
	}

	/** 广告展示 */
	override fun onAdShow(ad: CSJSplashAd, str: String, ecpm: Int) {
		Log.e("splash", "onAdShow$ecpm")
		val nowTime = System.currentTimeMillis().toString()
		val params = mapOf(
			Pair("type", "B0102"),
			Pair("seq", LogFields.intValue(1, "seq")),
			Pair("hardwareinfo", BaseModuleSpUtils.getInstance()!!.getString("hardwareinfo")),
			Pair("adformat", "splash"),
			Pair("placementid", str),
			Pair("adsourceid", ad.mediationManager.showEcpm.slotId),
			Pair("ocode", ecpm),
			Pair("showid", ad.mediationManager.showEcpm.requestId),
			Pair("ecpm", ad.mediationManager.showEcpm.ecpm),
			Pair("time", nowTime)
		)
		GlobalApi.sendLog(CubeRecordRepository.toLogList(params))
	}

	override fun logAdClicked(ad: CSJSplashAd, str: String) {
		val ocode = BaseModuleSpUtils.getInstance()!!.getInt("ocode", 0)
		val nowTime = System.currentTimeMillis().toString()
		val params = mapOf(
			Pair("type", "B0104"),
			Pair("seq", LogFields.intValue(1, "seq")),
			Pair("hardwareinfo", BaseModuleSpUtils.getInstance()!!.getString("hardwareinfo")),
			Pair("adformat", "splash"),
			Pair("placementid", str),
			Pair("adsourceid", ad.mediationManager.showEcpm.slotId),
			Pair("ocode", ocode),
			Pair("showid", ad.mediationManager.showEcpm.requestId),
			Pair("ecpm", ad.mediationManager.showEcpm.ecpm),
			Pair("time", nowTime)
		)
		GlobalApi.sendLog(CubeRecordRepository.toLogList(params))
	}

	/** 广告错误 */
	override fun onError(str: String) {
		// Error events carry no placement or ad fields, only the stored "ocode".
		val ocode = BaseModuleSpUtils.getInstance()!!.getInt("ocode", 0)
		val nowTime = System.currentTimeMillis().toString()
		val params = mapOf(
			Pair("type", "B0105"),
			Pair("seq", LogFields.intValue(1, "seq")),
			Pair("hardwareinfo", BaseModuleSpUtils.getInstance()!!.getString("hardwareinfo")),
			Pair("adformat", "spalsh"),
			Pair("ocode", ocode),
			Pair("time", nowTime)
		)
		GlobalApi.sendLog(CubeRecordRepository.toLogList(params))
	}

	/** 广告跳转第一个main */
	override fun jumpToMain() {
		activity.startActivity(Intent(activity, MainActivityNew::class.java))
		// Finishing after the start keeps the splash screen off the back stack.
		activity.finish()
	}

	/**
	 * Only a non-null response with status 200 stores the app lists and goes on to the ad-switch
	 * request. Any other response stops here, while onFailure always continues.
	 */
	override fun onSuccess(result: Any?) {
		val response = result as BaseResult<AppRiskConfigBean?>?
		if (response != null && response.status == 200) {
			Log.e("qin", response.data.toString())
			// A list missing from the response counts as empty, so the stored list is then empty
			// too.
			val blackListForInstall =
				response.data?.blackList?.map { it.dictValue } ?: emptyList()
			val whiteListForInstall =
				response.data?.whiteList?.map { it.dictValue } ?: emptyList()
			val blackAppList =
				DeviceModeUtil.getInstance().getFirstInstalledApp(activity, blackListForInstall)
			BaseModuleSpUtils.getInstance()!!.putStringList("blackList", blackAppList)
			val whiteAppList =
				DeviceModeUtil.getInstance().checkAppsInstalled(activity, whiteListForInstall)
			BaseModuleSpUtils.getInstance()!!.putStringList("whiteList", whiteAppList)

			//落地页广告开关请求
			SplashActivity.fetchAdSwitch(activity)
		}
	}

	override fun onFailure(code: String) {
		//落地页广告开关请求
		SplashActivity.fetchAdSwitch(activity)
	}

	override fun onFinish() {
	}

	/**
	 * Agreeing records "is_agreement" and opens main after the delay. Declining closes the splash
	 * screen.
	 */
	override fun onResult(onclick: Boolean) {
		if (onclick) {
			AppPrefsHolder.getInstance().putBoolean("is_agreement", true)
			if (AppPrefsHolder.getInstance().getBoolean("is_agreement")) {
				// lifecycleScope cancels the delay if the activity is destroyed before it ends.
				activity.lifecycleScope.launch { SplashDelayCoroutine(activity)() }
			}
		} else {
			activity.finish()
		}
	}
}
