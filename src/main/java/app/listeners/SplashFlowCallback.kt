/*
 * One object plays three roles in the splash flow. As an ApiCallback for the risk config, it
 * stores the device's black and white app lists, then always sends the ad-switch request. As a
 * SplashAdCallback, it logs one map per ad event through GlobalApi.sendLog, or opens
 * MainActivityNew when the ad flow jumps to main. As the agreement dialog's ResultCallback, it
 * saves the agreement and leaves the splash after SplashDelayCoroutine's wait, or finishes the
 * activity on decline. Each log reads its seq from SeqGenerator and its hardwareinfo from
 * BaseModuleSpUtils, so those stores must be ready before any event arrives.
 */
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
import app.logs.CubeRecordRepository
import util.SeqGenerator
import splash.SplashAdCallback

internal class SplashFlowCallback(@JvmField val activity: SplashActivity) : ApiCallback<Any?>,
	SplashAdCallback, ResultCallback {

	/**
	 * Each event sends one log map whose "type" names the event, with the codes ProductEnvConstance
	 * uses: B0101 trigger, B0104 rendered, B0102 show, B0103 click, B0106 close, B0105 error.
	 */
	override fun onTrigger(codeId: String) {
		// The time is epoch milliseconds as a string, taken before the map is built. At trigger
		// time no ad object exists, so only the placement is sent.
		val nowTime = System.currentTimeMillis().toString()
		val params = mapOf(
			Pair("type", "B0101"),
			Pair("seq", SeqGenerator.nextSeq(1, "seq")),
			Pair("hardwareinfo", BaseModuleSpUtils.getInstance()!!.getString("hardwareinfo")),
			Pair("adformat", "splash"),
			Pair("placementid", codeId),
			Pair("time", nowTime)
		)
		GlobalApi.sendLog(CubeRecordRepository.toLogList(params))
	}

	override fun onClose(ad: CSJSplashAd, codeId: String) {
		// The stored "ocode" falls back to 0 if it was never saved.
		val ocode = BaseModuleSpUtils.getInstance()!!.getInt("ocode", 0)
		val nowTime = System.currentTimeMillis().toString()
		// The adsourceid, showid and ecpm values all come from the ad's mediationManager.showEcpm.
		// Close, click and render logs have the same shape.
		val params = mapOf(
			Pair("type", "B0106"),
			Pair("seq", SeqGenerator.nextSeq(1, "seq")),
			Pair("hardwareinfo", BaseModuleSpUtils.getInstance()!!.getString("hardwareinfo")),
			Pair("adformat", "splash"),
			Pair("placementid", codeId),
			Pair("adsourceid", ad.mediationManager.showEcpm.slotId),
			Pair("ocode", ocode),
			Pair("showid", ad.mediationManager.showEcpm.requestId),
			Pair("ecpm", ad.mediationManager.showEcpm.ecpm),
			Pair("time", nowTime)
		)
		GlobalApi.sendLog(CubeRecordRepository.toLogList(params))
	}

	override fun onClick(ad: CSJSplashAd, codeId: String) {
		val ocode = BaseModuleSpUtils.getInstance()!!.getInt("ocode", 0)
		val nowTime = System.currentTimeMillis().toString()
		val params = mapOf(
			Pair("type", "B0103"),
			Pair("seq", SeqGenerator.nextSeq(1, "seq")),
			Pair("hardwareinfo", BaseModuleSpUtils.getInstance()!!.getString("hardwareinfo")),
			Pair("adformat", "splash"),
			Pair("placementid", codeId),
			Pair("adsourceid", ad.mediationManager.showEcpm.slotId),
			Pair("ocode", ocode),
			Pair("showid", ad.mediationManager.showEcpm.requestId),
			Pair("ecpm", ad.mediationManager.showEcpm.ecpm),
			Pair("time", nowTime)
		)
		GlobalApi.sendLog(CubeRecordRepository.toLogList(params))
	}

	/** 广告展示 */
	override fun onShow(ad: CSJSplashAd, codeId: String, showType: Int) {
		Log.e("splash", "onAdShow$showType")
		val nowTime = System.currentTimeMillis().toString()
		// This event reports the showType argument as "ocode" instead of the stored value that the
		// other events use.
		val params = mapOf(
			Pair("type", "B0102"),
			Pair("seq", SeqGenerator.nextSeq(1, "seq")),
			Pair("hardwareinfo", BaseModuleSpUtils.getInstance()!!.getString("hardwareinfo")),
			Pair("adformat", "splash"),
			Pair("placementid", codeId),
			Pair("adsourceid", ad.mediationManager.showEcpm.slotId),
			Pair("ocode", showType),
			Pair("showid", ad.mediationManager.showEcpm.requestId),
			Pair("ecpm", ad.mediationManager.showEcpm.ecpm),
			Pair("time", nowTime)
		)
		GlobalApi.sendLog(CubeRecordRepository.toLogList(params))
	}

	override fun onRenderSuccess(ad: CSJSplashAd, codeId: String) {
		val ocode = BaseModuleSpUtils.getInstance()!!.getInt("ocode", 0)
		val nowTime = System.currentTimeMillis().toString()
		val params = mapOf(
			Pair("type", "B0104"),
			Pair("seq", SeqGenerator.nextSeq(1, "seq")),
			Pair("hardwareinfo", BaseModuleSpUtils.getInstance()!!.getString("hardwareinfo")),
			Pair("adformat", "splash"),
			Pair("placementid", codeId),
			Pair("adsourceid", ad.mediationManager.showEcpm.slotId),
			Pair("ocode", ocode),
			Pair("showid", ad.mediationManager.showEcpm.requestId),
			Pair("ecpm", ad.mediationManager.showEcpm.ecpm),
			Pair("time", nowTime)
		)
		GlobalApi.sendLog(CubeRecordRepository.toLogList(params))
	}

	/** 广告错误 */
	override fun onError(message: String) {
		// Only a message reaches this event, and the message itself is not sent. The log has no
		// placement or ad fields.
		val ocode = BaseModuleSpUtils.getInstance()!!.getInt("ocode", 0)
		val nowTime = System.currentTimeMillis().toString()
		val params = mapOf(
			Pair("type", "B0105"),
			Pair("seq", SeqGenerator.nextSeq(1, "seq")),
			Pair("hardwareinfo", BaseModuleSpUtils.getInstance()!!.getString("hardwareinfo")),
			Pair("adformat", "splash"),
			Pair("ocode", ocode),
			Pair("time", nowTime)
		)
		GlobalApi.sendLog(CubeRecordRepository.toLogList(params))
	}

	/** 广告跳转第一个main */
	override fun jumpToMain() {
		// Finishing the splash after starting main keeps Back from returning to it.
		activity.startActivity(Intent(activity, MainActivityNew::class.java))
		activity.finish()
	}

	/**
	 * Only a non-null response with status 200 stores the app lists. Every response then goes on
	 * to the ad-switch request, as onFailure does.
	 */
	override fun onSuccess(result: Any?) {
		// A null result passes this nullable cast and takes the else branch. Like a non-200
		// status, it still leads to fetchAdSwitch.
		val response = result as BaseResult<AppRiskConfigBean?>?
		if (response != null && response.status == 200) {
			Log.e("qin", response.data.toString())
			// Each entry contributes its dictValue. Missing data or a missing list gives an empty
			// list rather than null.
			val blackListForInstall =
				response.data?.blackList?.map { it.dictValue } ?: emptyList()
			val whiteListForInstall =
				response.data?.whiteList?.map { it.dictValue } ?: emptyList()
			// The stored "blackList" and "whiteList" hold what DeviceModeUtil derives from the
			// server lists on this device, not the server lists themselves.
			val blackAppList =
				DeviceModeUtil.getInstance().getFirstInstalledApp(activity, blackListForInstall)
			BaseModuleSpUtils.getInstance()!!.putStringList("blackList", blackAppList)
			val whiteAppList =
				DeviceModeUtil.getInstance().checkAppsInstalled(activity, whiteListForInstall)
			BaseModuleSpUtils.getInstance()!!.putStringList("whiteList", whiteAppList)

			//落地页广告开关请求
			SplashActivity.fetchAdSwitch(activity)
		} else SplashActivity.fetchAdSwitch(activity)
	}

	override fun onFailure(code: String) {
		//落地页广告开关请求
		SplashActivity.fetchAdSwitch(activity)
	}

	/**
	 * Nothing happens here, so the flow goes on only through onSuccess or onFailure.
	 */
	override fun onFinish() {
	}

	override fun onResult(onclick: Boolean) {
		if (onclick) {
			AppPrefsHolder.getInstance().putBoolean("is_agreement", true)
			// The check reads back the flag just written. The wait runs on lifecycleScope, so it
			// is cancelled if the activity is destroyed within the two seconds.
			if (AppPrefsHolder.getInstance().getBoolean("is_agreement")) {
				activity.lifecycleScope.launch { SplashDelayCoroutine(activity)() }
			}
		} else {
			// Declining the agreement ends the splash without opening main.
			activity.finish()
		}
	}
}
