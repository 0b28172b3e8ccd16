/*
 * Starts the ad SDK and wires every ad event into analytics log records. initsdk reads ad unit ids
 * from a bundled JSON asset into AdCache, then either reports success at once when TTAdSdk is
 * already initialized or configures and starts it, with results going to one shared InitListener.
 * It then installs two listeners on AdController: loadListener for AdView-based ads and
 * retryListener for native feed ads. Each listener callback turns an event into a record of type,
 * sequence number, stored hardware info, timestamp and ad fields, and sends it through
 * GlobalApi.sendLog. Shows of reward and interstitial ads also start a background refill through
 * AdPrefetcher.
 */
package com.valsazo.http.base.tool.lib_hlyj_base

import app.ads2.AdCache
import app.ads2.AdController
import app.ads2.AdEventListener
import app.ads2.AdSdkCallback
import app.ads2.AdType
import app.ads2.AdView
import ads.InitListener
import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.google.gson.Gson
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseAppConstans
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.JsonUtil
import com.hnyyac.ad.mds.ben.AdIds
import com.hnyyac.ad.mds.ben.Cfs
import com.ok.common.api.GlobalApi
import feed.FeedAdListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logs.toRecords
import app.ads.prefetch.AdPrefetcher
import util.SeqGenerator

/**
 * Holds no state of its own; everything initsdk sets up lives in AdCache and AdController, so
 * calling it again overwrites the cached ids and both listeners.
 */
object ProductEnvConstance {
    /**
     * The caller's optional callback only hears about SDK init: onInitSuccess or onInitFailed. It
     * never hears about later ad events, which go only to the log records. If the asset cannot be
     * opened or parsed, the exception leaves this method before any SDK init or listener
     * assignment.
     */
    fun initsdk(activity: Activity, callback: BaseApplication.SDKInitCallback? = null) {
        //初始化广告
        val sdkSettings = Cfs(BaseAppConstans.DEBUG, "YOUR_GROMORE_APP_ID")
        // A single listener serves both branches below. It is called directly when the SDK is
        // already up, and through AdSdkCallback when it is started here.
        val initListener = object : InitListener {
            // The failure is forwarded to the caller first and then reported as a B9901 record
            // whose data field is the SDK's message text.
            override fun onFailed(code: Int, msg: String) {
                Log.e("initsdk", "SDK初始化onFailed")
                callback?.onInitFailed(code, msg)
                val logbeanlist = mapOf(
                    Pair("type", "B9901"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("time", System.currentTimeMillis().toString()),
                    Pair("data", msg)
                ).toRecords()
                GlobalApi.sendLog(logbeanlist)
            }

            override fun onSuccess() {
                Log.e("initsdk", "SDK初始化onSuccess")
                callback?.onInitSuccess()
            }
        }
        // Stores the Activity in the shared AdCache, so that object keeps a reference to it after
        // this call returns.
        AdCache.context = activity
        val builder = StringBuilder()
        // Lines are appended with no separator, so the JSON text loses its line breaks.
        // Reader.forEachLine closes the reader when it finishes or throws.
        activity.assets.open("ad_config.json")
            .bufferedReader()
            .forEachLine { builder.append(it) }
        val json = builder.toString()
        Log.e("dev", "ad_config: $json")
        // Gson maps the whole document onto AdIds and only its ids member is kept; a missing or
        // empty asset makes this dereference fail.
        val ids = Gson().fromJson(json, AdIds::class.java)
            .ids
        // 缓存配置
        AdCache.rewardIds = ids.videos
        // The chapins list goes to AdCache.ids, while videos feed the reward id list on the line
        // above, so both lists are set before any prefetch below reads them.
        AdCache.ids = ids.chapins
        // When the SDK was started earlier, the success path runs synchronously on this thread.
        // Only this branch starts prefetching: fillAll runs in a GlobalScope coroutine while
        // fillCache(0) runs here at the same time.
        if (TTAdSdk.isInitSuccess()) {
            Log.i("dev", "isInitSuccess")
            initListener.onSuccess()
            Log.e("dev_CacheHelper", "缓存为 0 ，首次开始补充")
            GlobalScope.launch { AdPrefetcher.fillAll() }
            AdPrefetcher.fillCache(0)
        } else {
            //创建TTAdConfig
            val config = TTAdConfig.Builder()
                .appId(sdkSettings.gromoreppId)
                .useMediation(true)
                .directDownloadNetworkType(2, 3, 4, 5, 6)
                .supportMultiProcess(true)
                .debug(sdkSettings.debug)
                .setMediationConfig(
                    MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(null)
                        .build()
                )
                .build()
            // init and start both run on this path; the outcome arrives later through
            // initListener, not as a return value.
            TTAdSdk.init(activity, config)
            TTAdSdk.start(AdSdkCallback(initListener))
        }
        // Every record here shares the same base fields. seq comes from SeqGenerator.nextSeq(1,
        // "seq"), hardwareinfo is read from BaseModuleSpUtils on each event, and time is the
        // current epoch milliseconds as a string.
        AdController.loadListener = object : AdEventListener{
            // adView may be null here, so adformat and placementid can be null entries in the map.
            override fun onTrigger(adView: AdView?) {
                val logbeanlist = mapOf(
                    Pair("type", "B0101"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", adView?.adType),
                    Pair("placementid", adView?.placementId),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                GlobalApi.sendLog(logbeanlist)
            }
            override fun onLoad(adView: AdView) {
                val logbeanlist = mapOf(
                    Pair("type", "B0104"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", adView.adType),
                    Pair("placementid", adView.placementId),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                GlobalApi.sendLog(logbeanlist)
            }
            // Shares type B0105 with onError. The fixed data text together with adformat and
            // placementid tells the two apart.
            override fun onLoadError(adView: AdView) {
                val logbeanlist = mapOf(
                    Pair("type", "B0105"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", adView.adType),
                    Pair("placementid", adView.placementId),
                    Pair("data", "onLoadError,广告加载完成但未就绪"),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                GlobalApi.sendLog(logbeanlist)
            }
            // No-ad, timeout and skip events produce no record and no log line.
            override fun onNoAd() {}
            override fun onTimeOut() {}
            // This is the only loadListener record that carries ocode, and it takes the value from
            // adView.position.
            override fun onAdShow(adView: AdView) {
                Log.e("ocode","adView" + adView.position)
                val logbeanlist = mapOf(
                    Pair("type", "B0102"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", adView.adType),
                    Pair("placementid", adView.placementId),
                    Pair("adsourceid", adView.adSourceId),
                    Pair("ocode", adView.position),
                    Pair("showid", adView.showId),
                    Pair("ecpm", adView.ecpm),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                GlobalApi.sendLog(logbeanlist)
                // Each show triggers a refill of one ad of its kind for the same ad-unit id.
                // The placement id and position are copied into locals first, so the
                // coroutine uses the values from this show.
                when (adView.adType) {
                    AdType.reward_video -> {
                        val placementId = adView.placementId
                        val position = adView.position
                        GlobalScope.launch { AdPrefetcher.refillReward(placementId, position) }
                    }
                    AdType.interstitial -> {
                        val placementId = adView.placementId
                        val position = adView.position
                        GlobalScope.launch { AdPrefetcher.refillInterstitial(placementId, position) }
                    }
                    else -> {}
                }
            }
            // Click and close records carry the same ad fields as a show record except ocode.
            override fun onAdClick(adView: AdView) {
                val logbeanlist = mapOf(
                    Pair("type", "B0103"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", adView.adType),
                    Pair("placementid", adView.placementId),
                    Pair("adsourceid", adView.adSourceId),
                    Pair("showid", adView.showId),
                    Pair("ecpm", adView.ecpm),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                GlobalApi.sendLog(logbeanlist)
            }
            override fun onAdClose(adView: AdView) {
                val logbeanlist = mapOf(
                    Pair("type", "B0106"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", adView.adType),
                    Pair("placementid", adView.placementId),
                    Pair("adsourceid", adView.adSourceId),
                    Pair("showid", adView.showId),
                    Pair("ecpm", adView.ecpm),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                GlobalApi.sendLog(logbeanlist)
            }
            override fun onSkipped() {}
            // Carries no adformat or placementid, only the message wrapped by
            // JsonUtil.parseStringToJsonWithMsg.
            override fun onError(msg: String) {
                Log.e("ProductEnvConstance", "onError")
                val logbeanlist = mapOf(
                    Pair("type", "B0105"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair("hardwareinfo",BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                    Pair("data", JsonUtil.parseStringToJsonWithMsg(msg)),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                GlobalApi.sendLog(logbeanlist)
            }
            // Here ocode comes from the stored preference, defaulting to 0 when none was saved,
            // not from the AdView.
            override fun onSuccess(adView: AdView) {
                val ocode =
                    BaseModuleSpUtils.getInstance().getInt("ocode", 0)
                val logbeanlist = mapOf(
                    Pair("type", "B0107"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", adView.adType),
                    Pair("placementid", adView.placementId),
                    Pair("ocode", ocode),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                GlobalApi.sendLog(logbeanlist)
            }
        }

        // Native feed events carry no AdView, so adformat is always the literal "native" and
        // placementid is the adUnitId passed by the caller.
        AdController.retryListener = object : FeedAdListener {
            override fun onTrigger(adUnitId: String) {
                val logbeanlist = mapOf(
                    Pair("type", "B0101"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", "native"),
                    Pair("placementid", adUnitId),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                Log.e("ProductEnvConstance", "onTrigger" + logbeanlist)
                GlobalApi.sendLog(logbeanlist)
            }

            override fun onLoad(adUnitId: String) {
                val logbeanlist = mapOf(
                    Pair("type", "B0104"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", "native"),
                    Pair("placementid", adUnitId),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                Log.e("ProductEnvConstance", "onLoad" + logbeanlist)
                GlobalApi.sendLog(logbeanlist)
            }

            // The ecpm, slot, channel and rit-type values are read only for the debug log line.
            // The record reads showEcpm again for its own fields.
            override fun onAdShow(feedAd: TTFeedAd, adUnitId: String, ocode: Int) {
                val ecpm = feedAd.getMediationManager().showEcpm.ecpm
                val slotId = feedAd.getMediationManager().showEcpm.slotId
                val channel = feedAd.getMediationManager().showEcpm.channel
                val ritType = feedAd.getMediationManager().showEcpm.ritType
                Log.d(
                    "ProductEnvConstance", """
                    广告展示，广告单元 ID: $adUnitId
                    $ecpm
                    广告位ID$slotId
                    广告位渠道$channel
                    广告位类型$ritType
                    """.trimIndent()
                )
                // adsourceid is the show's slotId, showid is its requestId, and ocode is the value
                // passed into this callback.
                val logbeanlist = mapOf(
                    Pair("type", "B0102"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", "native"),
                    Pair("placementid", adUnitId),
                    Pair("adsourceid", feedAd.getMediationManager().showEcpm.slotId),
                    Pair("ocode", ocode),
                    Pair("showid", feedAd.getMediationManager().showEcpm.requestId),
                    Pair("ecpm", feedAd.getMediationManager().showEcpm.ecpm),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                Log.e("ProductEnvConstance", "onAdShow" + logbeanlist)
                GlobalApi.sendLog(logbeanlist)
            }

            // Unlike loadListener.onAdClose, a native close only writes a local log line and sends
            // no record.
            override fun onAdClose(feedAd: TTFeedAd, adUnitId: String) {
                Log.e("ProductEnvConstance", "onAdClose")
            }

            override fun onAdClick(feedAd: TTFeedAd, adUnitId: String) {
                val ocode =
                    BaseModuleSpUtils.getInstance().getInt("ocode", 0)
                // The record has no ocode field, so a click is tied to its show through showid and
                // placementid.
                val logbeanlist = mapOf(
                    Pair("type", "B0103"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", "native"),
                    Pair("placementid", adUnitId),
                    Pair("adsourceid", feedAd.getMediationManager().showEcpm.slotId),
                    Pair("showid", feedAd.getMediationManager().showEcpm.requestId),
                    Pair("ecpm", feedAd.getMediationManager().showEcpm.ecpm),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                Log.e("ProductEnvConstance", "onAdClick" + logbeanlist)
                GlobalApi.sendLog(logbeanlist)
            }

            // Native success is logged locally only, with no record sent.
            override fun onSuccess() {
                Log.e("ProductEnvConstance", "onSuccess")
            }

            // The render failure message goes through the same parseStringToJsonWithMsg wrapping
            // as onError above.
            override fun onError(message: String, adUnitId: String) {
                // Unlike the AdView onError record, this one also has adformat and placementid, so
                // a failed native unit can be identified.
                val logbeanlist = mapOf(
                    Pair("type", "B0105"),
                    Pair("seq", SeqGenerator.nextSeq(1, "seq")),
                    Pair(
                        "hardwareinfo",
                        BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                    ),
                    Pair("adformat", "native"),
                    Pair("placementid", adUnitId),
                    Pair("data", JsonUtil.parseStringToJsonWithMsg(message)),
                    Pair("time", System.currentTimeMillis().toString())
                ).toRecords()
                GlobalApi.sendLog(logbeanlist)
            }
        }
    }

}
