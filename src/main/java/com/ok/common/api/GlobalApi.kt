/*
 * Wraps the backend calls the app makes through the HttpHelper and HttpHelper_logSend services:
 * fetching the risk config, fetching the ad switch, sending batches of log events and registering
 * the device identity. Each request is built on the caller's thread, run on the RxJava io
 * scheduler and delivered on the Android main thread to a callback. Identity registration runs
 * updateUserInfo, then getOAIDWithRetry, then update: the OAID is requested up to maxRetries
 * times, two seconds apart, and the result, or an empty string, is sent with cached hardware info.
 * The ad switch and update both read the GetadswitchResultBean cached in MMKV under
 * initSwitchResultBean.
 */
package com.ok.common.api

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.UpdateuseridBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.AppRiskConfigBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.BaseCallback
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.DeviceModeUtil
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.ProxyChecker
import com.valsazo.http.base.tool.lib_hlyj_base.utils.RiskManagementUtil
import com.valsazo.http.base.tool.lib_hlyj_base.utils.VpnDetector
import deviceid.OaidHelper
import app.ads.AdEventHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.deviceid.OaidCallback
import oaid.OaidInitGuard

object GlobalApi {

    /**
     * Both services are taken once, when the object is first used, and every call shares them.
     */
    private val api = HttpHelper.api
    private val api_logSend = HttpHelper_logSend.api

    /**
     * The result goes to AppRiskConfigCallback, which wraps the caller's callback. Nothing is
     * cached here.
     */
    fun getAppRiskConfig(callback: ApiCallback<BaseResult<AppRiskConfigBean>>) {
        api.getAppRiskConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AppRiskConfigCallback(callback))
    }

    /**
     * 考虑极端情况下获取不到OAID
     * 这里设置最大重试次数
     */
    private fun getOAIDWithRetry(context: Context, callback: ApiCallback<BaseResult<GetadswitchResultBean>>, retryCount: AtomicInteger, maxRetries: Int) {
        // On success the OAID is stored under "oaid" and then sent with update. updateUserInfo
        // reads that key later and skips the whole flow once it is set.
        OaidHelper.requestOaid(context, object : OaidCallback {
            override fun onOAIDGetComplete(result: String) {
                BaseModuleSpUtils.getInstance().putString("oaid", result)
                update(context,callback,result)
            }

            override fun onOAIDGetError(error: Exception) {
                // retryCount is shared across attempts. With maxRetries 3, the first and second
                // errors schedule a retry and the third gives up, so at most three requests are
                // made. After giving up, update still runs with an empty OAID, so the identity is
                // sent anyway.
                if (retryCount.incrementAndGet() >= maxRetries) {
                    callback.onFailure("Failed to get OAID after $maxRetries retries.")
                    update(context,callback,"")
                } else {
                    // The two-second wait runs in a coroutine, so the error callback returns at
                    // once. The next attempt then starts on the main thread.
                    GlobalScope.launch {
                        delay(2000)
                        withContext(Dispatchers.Main) { // 回到主线程执行 UI 操作（如果需要）
                            getOAIDWithRetry(context, callback, retryCount, maxRetries)
                        }
                    }
                }
            }
        })
    }

    @SuppressLint("SuspiciousIndentation")
    fun getadswitch(callback: ApiCallback<BaseResult<GetadswitchResultBean>>) {

        // The cached bean from an earlier switch result supplies hardwareInfo, isBlacklist and
        // isMonitor. On a first run it is null, and each of these is sent as an empty string.
        val cachedSwitchResultBean = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)

        val blackList = BaseModuleSpUtils.getInstance().getStringList("blackList")
        Log.e("GlobalApi", "传过去的黑名单列表"+ blackList)
        val whiteList = BaseModuleSpUtils.getInstance().getStringList("whiteList")
        Log.e("GlobalApi", "传过去的白名单列表"+  whiteList)


        // Along with the cached and stored flags, the request carries device state read at call
        // time: proxy and VPN state, charging, battery, root, CPU and SIM, plus the stored OAID
        // and both lists. The timestamp is the current epoch milliseconds as text.
        val bean = GetadswitchBean(
            cachedSwitchResultBean?.hardwareInfo ?: "",
            System.currentTimeMillis().toString(),
            BaseModuleSpUtils.getInstance().getString("nativeAdSwitch"),
            BaseModuleSpUtils.getInstance().getString("nativePrivacySwitch"),
            cachedSwitchResultBean?.isBlacklist ?: "",
            cachedSwitchResultBean?.isMonitor ?: "",
            proxyStatus = ProxyChecker.checkProxyStatus(BaseApplication.instance),
            isCharging = DeviceModeUtil.getInstance().isCharging(BaseApplication.instance),
            chargingDuration = DeviceModeUtil.getInstance().getChargingType(BaseApplication.instance),
            isRooted = RiskManagementUtil.isRooted(),
            cpuModel = DeviceModeUtil.getInstance().getCPUName(),
            simCardStatus = RiskManagementUtil.isSimCardInserted(BaseApplication.instance),
            batteryLevel = DeviceModeUtil.getInstance().getBatteryLevel(BaseApplication.instance),
            vpnStatus = VpnDetector.isProxyActive(BaseApplication.instance),
            oaid = BaseModuleSpUtils.getInstance().getString("oaid"),
            blackList = blackList,
            whiteList = whiteList
        )


        api.getAdSwitch(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseCallback<BaseResult<GetadswitchResultBean>>() {
                override fun onSuccess(result: BaseResult<GetadswitchResultBean>?) {

                    // Only a body with status 200 counts as success. In that case hardwareInfo and
                    // privacyId are stored, as empty strings if absent, before the caller is told.
                    // Any other status, including a null body, goes to onFailure with msg as text,
                    // which reads "null" when the result or its msg is null.
                    if (result?.status == 200){
                        BaseModuleSpUtils.getInstance().putString("hardwareinfo",result?.data?.hardwareInfo?:"")
                        BaseModuleSpUtils.getInstance().putString("privacyId",result?.data?.privacyId?:"")
                        callback.onSuccess(result)
                        Log.e(
                            "GlobalApi",
                            "--------onSuccess" + result.data

                        )
                    }else{
                        callback.onFailure(result?.msg.toString())
                    }

                }

                override fun onFailure(msg: String) {
                    callback.onFailure(msg)
                }

                // onFinish is passed on, so the caller learns the request ended whichever branch
                // ran.
                override fun onFinish() {
                    Log.e("GlobalApi","--------onFinish")

                    callback.onFinish()

                }
            })
    }

    /**
     * Each map must hold a non-null "type" and "seq". A missing one throws
     * IllegalArgumentException before any request is made, so one bad entry drops the whole batch.
     * Null values are removed and seq is sent as text, with key order kept: {type=click, seq=5,
     * x=null} becomes {type=click, seq="5"}.
     */
    fun sendLog(content: List<Map<String, Any?>>) {
        val logParams: MutableList<Map<String, Any?>> = ArrayList(content.size)

        for (params in content) {
            val finalParam: MutableMap<String, Any?> = LinkedHashMap()
            val nonNullParams: MutableMap<String, Any?> = LinkedHashMap()
            for ((key, value) in params) {
                if (value != null) {
                    nonNullParams[key] = value
                }
            }
            params["type"] ?: throw IllegalArgumentException("type is required")
            params["seq"] ?: throw IllegalArgumentException("seq is required")
            finalParam.putAll(nonNullParams)
            finalParam["seq"] = params["seq"].toString()
            logParams.add(finalParam)
        }

        Log.e("GlobalApi", "--------logSend logParams: $logParams")
        // The batch goes through the separate log service. Its result is handled only by
        // SendLogCallback, and nothing is returned to the caller.
        api_logSend.logSend(logParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SendLogCallback())
    }


    @SuppressLint("SuspiciousIndentation")
    fun updateUserInfo(context: Context, callback: ApiCallback<BaseResult<GetadswitchResultBean>>) {
        // Any non-empty stored OAID ends the call at once, and the callback is then never invoked.
        val oaid = BaseModuleSpUtils.getInstance().getString("oaid");
        val oaidLength = oaid.length
        if (oaidLength > 0){
            return
        }

        val app  = BaseApplication.instance;
        // 只初始化一次：本地还没有 OAID 时先发起一次获取
        if (!OaidInitGuard.initialized && app != null) {
            // The flag is checked again inside the lock, so two callers racing here start only one
            // extra OAID request through AdEventHandler. The flag is set even when an OAID was
            // already available.
            synchronized(OaidInitGuard::class.java) {
                if (!OaidInitGuard.initialized) {
                    if (TextUtils.isEmpty(OaidHelper.getOaid(app))) {
                        OaidHelper.requestOaid(app, AdEventHandler(app, 18))
                    }
                    OaidInitGuard.initialized = true
                }
            }
        }
        val retryCount = AtomicInteger(0) // 重试计数
        val maxRetries = 3 // 最大重试次数
        // The first attempt runs on the IO dispatcher. Later attempts run on Main after their
        // delay.
        GlobalScope.launch(Dispatchers.IO) {
            getOAIDWithRetry(context, callback, retryCount, maxRetries)
        }
    }

    /**
     * Sends the given OAID, which may be empty, together with the cached hardwareInfo, the Android
     * ID and the IMEI. The response goes to UpdateCallback, which wraps the caller's callback.
     */
    fun update (context: Context, callback: ApiCallback<BaseResult<GetadswitchResultBean>>,oaid:String){
        val cachedSwitchResultBean = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)

        val bean = UpdateuseridBean(
            oaid,
            cachedSwitchResultBean?.hardwareInfo ?: "",
            m_appid = "YOUR_APP_ID",
            android_id = DeviceModeUtil.getInstance().getAndroidId(context),
            imei = DeviceModeUtil.getInstance().getIMEI(context)

        )
        Log.e("GlobalApi", "update--------参数" + bean)
        api.updateUserIdentity(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateCallback(callback))
    }

}
