/*
 * Routes many unrelated callbacks through one object whose integer type picks the behaviour and
 * whose host field holds the object that behaviour works on, such as an activity, an ad loader, a
 * StringBuilder, a HashMap, a JSONObject or a thread pool. Each callback branches on type and
 * casts host, so the constructor used must pair each type with a host of the class its branches
 * expect, or the cast throws ClassCastException. Splash callbacks build flat report maps and send
 * them through GlobalApi. Ad SDK listener callbacks are forwarded to mediation bridges as numeric
 * event codes with payloads built by MediationValueSetBuilder. Other paths write escaped
 * descriptions into a StringBuilder, cache config values, keep a tracked-event JSON map, validate
 * and dispatch analytics events, resolve a fallback device id, run a suspend state machine, or run
 * a file task under an exclusive file lock.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import app.ads.overlay.AdShowCallback
import app.gate.AppContext
import app.analytics.Constants
import app.channel.ProducerHandle
import app.channel.ProducerJob
import guard.DoubleClickGuard
import app.config.ConfigParam
import app.config.UnitResult
import app.coroutine.Resumable
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.coroutine.step.StepContinuation
import util.SeqGenerator
import app.describe.Describable
import app.describe.TextSink
import app.describe.array.ArrayCursor
import app.describe.array.DescribingIterator
import app.deviceid.DeviceIds
import app.deviceid.OaidCallback
import app.deviceid.OaidException
import app.deviceid.binder.BinderIdFetcher
import app.deviceid.binder.BinderIdReader
import app.deviceid.binder.BinderQuery
import guide.dialog.ProgramDialog
import app.flow.CollectBlock
import app.flow.shared.SharedSource
import app.function.TwoArgFunction
import app.gdt.GdtBannerLoader
import app.gdt.GdtExpressAd
import app.gdt.GdtInitAdapter
import app.gdt.GdtNativeAd
import app.gdt.custom.AdErrorValue
import app.gdt.custom.ExpressLoader
import app.gdt.custom.InterstitialLoader
import app.gdt.custom.InterstitialWrapper
import app.gdt.custom.NativeItem
import app.gdt.custom.NativeItemListener
import app.gdt.custom.NativeLoader
import app.gdt.custom.NativeUnifiedItem
import app.gdt.custom.NativeUnifiedItemListener
import app.gdt.custom.NativeUnifiedLoader
import app.gdt.custom.VideoAdLoader
import app.ks.KsFeedAd
import app.logs.CubeRecordRepository
import app.pattern.PatternRepository
import app.prefs.PrefsUtil
import app.report.ReportChannel
import app.report.ReportChannels
import app.result.ResultChecks
import app.runtime.GuidFiles
import app.runtime.ScopedTask
import appcontext.AppContextHolder
import app.config.ConfigUtil
import app.setting.FileTask
import splash.SplashAdCallback
import app.text.ColorListUtil
import app.threads.WorkerFactory
import app.track.EventDispatcher
import app.stats.EventLogUtil
import app.stats.NetworkUtil

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder
import com.belvoro.mfjx.ui.activities.GongShiActivity
import com.belvoro.mfjx.ui.activities.HandsInputActivity
import com.belvoro.mfjx.ui.activities.HotSplashActivity
import com.belvoro.mfjx.ui.activities.MagiccubeTypeActivity
import com.belvoro.mfjx.ui.activities.MainActivityNew
import com.belvoro.mfjx.ui.activities.PatternActivity
import com.belvoro.mfjx.ui.activities.ProgramListActivity
import com.belvoro.mfjx.ui.activities.TimerActivity
import com.belvoro.mfjx.ui.activities.WorldRecordsActivity
import com.belvoro.mfjx.ui.fragments.TimeFragment
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.ok.common.api.GlobalApi
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.dfa.GDTAppDialogClickListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One class implements every listener interface, so a single instance can be registered wherever
 * any of them is needed. Only the branches that match its type do anything useful.
 */
class AdEventHandler : SplashAdCallback, FusedSource, AdShowCallback, TextSink,
    IMediationCustomizeVideo, OaidCallback, BinderQuery, NativeADEventListener, UnifiedBannerADListener,
    GDTAppDialogClickListener, NativeADUnifiedListener, UnifiedInterstitialADListener,
    NativeExpressMediaListener {

    /**
     * Chooses the branch in every method that switches on it. It is set once by a constructor and
     * must agree with the runtime class of host.
     */
    @JvmField
    var type = 0

    /**
     * Holds the object the current type acts on. Its class varies by type, and each method casts
     * it without checking, so a mismatched host fails at the first cast.
     */
    @JvmField
    var host: Any? = null

    companion object {
        /**
         * Shared by all instances. syncTrackList, reportEvent and saveTrackList read it for
         * config, session, network and preference lookups, so it must be set before they are
         * called.
         */
        @JvmField
        var context: Context? = null

        /**
         * 校验参数是否有效
         *
         * @param params
         * @return
         */
        @JvmStatic
        fun isValidParams(params: HashMap<*, *>?): Boolean {
            // Returns false on the first failing entry and true only when every entry passes.
            // Lengths are byte counts of the trimmed text in the platform default charset, so on
            // Android a non-ASCII character can count for more than one byte.
            try {
                // An empty property map is rejected outright.
                if (params!!.isEmpty()) {
                    return false
                }
                for ((key, value) in params) {
                    // A null key rejects the whole map.
                    val name = key as String? ?: return false
                    // Key example: "level" trims to 5 bytes and passes, "   " trims to 0 and
                    // fails, and a 129-byte key fails.
                    val keyLength = name.trim { it <= ' ' }.toByteArray().size
                    if (keyLength <= 0 || keyLength > 128) {
                        return false
                    }
                    // A null value rejects the map even when its key is valid.
                    if (value == null) {
                        return false
                    }
                    // Only String values are length-checked. The two link keys allow up to 1024
                    // bytes and every other key allows 256, so a 300-byte value passes under
                    // "_$!url" but fails under "title".
                    if (value is String) {
                        if ("_\$!link" == key) {
                            if (value.trim { it <= ' ' }
                                    .toByteArray().size > 1024)
                                return false
                        } else if ("_\$!url" == key) {
                            if (value.trim { it <= ' ' }
                                    .toByteArray().size > 1024)
                                return false
                        } else {
                            if (value.trim { it <= ' ' }
                                    .toByteArray().size > 256)
                                return false
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
            // Reached when the loop finishes without rejecting any entry.
            return true
        }

        @JvmStatic
        fun safeToString(o: Any?): String {
            // Falls back to the class name plus the hex identity hash when toString itself throws.
            // A null argument never reaches the fallback, because Kotlin's toString on a nullable
            // value yields "null" without throwing.
            return try {
                o.toString()
            } catch (ignored: Exception) {
                o!!.javaClass.name + "@" + Integer.toHexString(o.hashCode())
            }
        }


    }

    constructor(type: Int, flag: Boolean) {
        // The flag argument is not stored, and host stays null until something assigns it.
        this.type = type
    }

    constructor(host: Any?, type: Int) {
        // Lets the caller pair any type with its own host object directly.
        this.type = type
        this.host = host
    }

    constructor(type: Int) {
        this.type = type
        // Type 16 gets the StringBuilder that appendChar, appendText and toString write to or read
        // from. Every other type gets a bare Object, which lockAndProcessFile can synchronize on.
        host = if (type == 16) StringBuilder() else Any()
    }

    constructor(block: TwoArgFunction) {
        // Type 0 is the function-backed variant that runSuspend, collectCallbackFlow and toString
        // treat specially.
        type = 0
        host = block
    }

    constructor(source: SharedSource) {
        // Type 3 keeps the shared source as host, so runSuspend takes its delegating branch for
        // it.
        type = 3
        host = source
    }

    constructor(factory: WorkerFactory) {
        type = 4
        // Builds a pool with no core threads, an effectively unbounded maximum and a 60-second
        // idle timeout. The SynchronousQueue holds no tasks, so each submission goes to an idle
        // thread or starts a new one.
        host = ThreadPoolExecutor(
            0, Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            factory
        )
    }

    private fun handleAdError(error: AdError?) {
    }

    private fun handleAdFailure(error: AdError?) {
    }

    fun onValueChosen(value: Any?) {
        // Types 7 and 10 treat the value as a palette index. Every other type treats it as a
        // program name and opens a dialog for it.
        when (type) {
            7 -> {
                val index = (value as Number).toInt()
                val adapter = (host as HandsInputActivity).colorAdapter
                if (adapter != null) {
                    // The shared selection is updated, and the adapter refreshed, only when the
                    // index changes. For example, choosing 2 while 2 is already selected does
                    // nothing, and choosing 3 stores 3 and redraws the list.
                    if (PatternRepository.getInstance().selectedIndex != index) {
                        PatternRepository.getInstance().selectedIndex = index
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            10 -> {
                val index = (value as Number).toInt()
                val adapter = (host as PatternActivity).colorAdapter
                if (adapter != null) {
                    if (PatternRepository.getInstance().selectedIndex != index) {
                        PatternRepository.getInstance().selectedIndex = index
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                val text = value as String
                // Repeated taps that the guard reports as too fast are ignored, so double taps
                // open only one dialog.
                if (!DoubleClickGuard.isFastClick()) {
                    ProgramDialog(host as ProgramListActivity, text).show()
                }
            }
        }
    }

    fun appendEscapedChar(c: Char) {
        // Escapes only tab, newline, carriage return and double quote. Backslashes and all other
        // characters pass through unchanged, so a"b is written as a\"b.
        when (c) {
            '\t' -> appendText("\\t")
            '\n' -> appendText("\\n")
            '\r' -> appendText("\\r")
            '\"' -> appendText("\\\"")
            else -> appendChar(c)
        }
    }

    fun describeSelf(): String {
        // The output is fixed apart from the class name, for example AdEventHandler[capacity=-2].
        // toString uses it for type 0.
        val parts = ArrayList<String>(4)
        parts.add("capacity=-2")
        return StringBuilder().append(this.javaClass.simpleName).append('[')
            .append(parts.joinToString(", ")).append(']').toString()
    }

    override fun onClose(ad: CSJSplashAd, codeId: String) {
        // The stored ocode falls back to 0 when it was never saved. The ad source, show id and
        // ecpm all come from the splash ad's mediation show info at the time of closing.
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        // Same field set as the click, show and render reports, tagged B0106. seq comes from a
        // shared generator, so each report draws the next sequence number.
        val param = mapOf(
            Pair("type", "B0106"),
            Pair("seq", SeqGenerator.nextSeq(1, "seq")),
            Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
            Pair("adformat", "splash"),
            Pair("placementid", codeId),
            Pair("adsourceid", ad.mediationManager.showEcpm.slotId),
            Pair("ocode", ocode),
            Pair("showid", ad.mediationManager.showEcpm.requestId),
            Pair("ecpm", ad.mediationManager.showEcpm.ecpm),
            Pair("time", System.currentTimeMillis().toString())
        )
        // The flat map is turned into the log list format, and GlobalApi sends it.
        val logs = CubeRecordRepository.toLogList(param)
        GlobalApi.sendLog(logs)
    }

    override fun jumpToMain() {
        // Relaunches the intent the splash screen was opened with, when one was stored under
        // "original_intent". Otherwise it opens the main screen. The splash activity is not
        // finished here.
        val activity = host as HotSplashActivity
        val original = activity.intent.getParcelableExtra<Intent>("original_intent")
        if (original != null) {
            activity.startActivity(original)
        } else {
            activity.startActivity(Intent(activity, MainActivityNew::class.java))
        }
    }

    override fun onClick(ad: CSJSplashAd, codeId: String) {
        // Click report. It carries the same fields as the close report but is tagged B0103.
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        val param = mapOf(
            Pair("type", "B0103"),
            Pair("seq", SeqGenerator.nextSeq(1, "seq")),
            Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
            Pair("adformat", "splash"),
            Pair("placementid", codeId),
            Pair("adsourceid", ad.mediationManager.showEcpm.slotId),
            Pair("ocode", ocode),
            Pair("showid", ad.mediationManager.showEcpm.requestId),
            Pair("ecpm", ad.mediationManager.showEcpm.ecpm),
            Pair("time", System.currentTimeMillis().toString())
        )
        val logs = CubeRecordRepository.toLogList(param)
        GlobalApi.sendLog(logs)
    }

    @Throws(RemoteException::class)
    override fun queryBinder(binder: IBinder?): String? = when (type) {
        // Type 19 reads through BinderIdReader and every other type through BinderIdFetcher.
        // OaidException and RemoteException are rethrown unchanged, and any other exception is
        // wrapped in OaidException, so callers only have to handle those two.
        19 -> try {
            (host as BinderIdReader).readId(binder)
        } catch (e: OaidException) {
            throw e
        } catch (e: RemoteException) {
            throw e
        } catch (e: Exception) {
            throw OaidException(e)
        }

        else -> try {
            (host as BinderIdFetcher).readId(binder)
        } catch (e: OaidException) {
            throw e
        } catch (e: RemoteException) {
            throw e
        } catch (e: Exception) {
            throw OaidException(e)
        }
    }

    /**
     * Here ocode carries the show type DoubleSplashAd passes rather than the stored "ocode" value.
     */
    override fun onShow(ad: CSJSplashAd, codeId: String, showType: Int) {
        // Apart from the ocode source and the B0102 tag, this builds the same payload as the
        // close, click and render reports.
        val param = mapOf(
            Pair("type", "B0102"),
            Pair("seq", SeqGenerator.nextSeq(1, "seq")),
            Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
            Pair("adformat", "splash"),
            Pair("placementid", codeId),
            Pair("adsourceid", ad.mediationManager.showEcpm.slotId),
            Pair("ocode", showType),
            Pair("showid", ad.mediationManager.showEcpm.requestId),
            Pair("ecpm", ad.mediationManager.showEcpm.ecpm),
            Pair("time", System.currentTimeMillis().toString())
        )
        val logs = CubeRecordRepository.toLogList(param)
        GlobalApi.sendLog(logs)
    }

    override fun appendArgs(separator: String, rest: List<*>): TextSink {
        // Writes the items inside parentheses, for example (a, b). Each item must be Describable,
        // or appendJoined throws ClassCastException.
        appendJoined("(", separator, ")", rest.iterator())
        return this
    }

    override fun onRenderSuccess(ad: CSJSplashAd, codeId: String) {
        // Render-success report. It uses the stored ocode, like the close and click reports, and
        // is tagged B0104.
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        val param = mapOf(
            Pair("type", "B0104"),
            Pair("seq", SeqGenerator.nextSeq(1, "seq")),
            Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
            Pair("adformat", "splash"),
            Pair("placementid", codeId),
            Pair("adsourceid", ad.mediationManager.showEcpm.slotId),
            Pair("ocode", ocode),
            Pair("showid", ad.mediationManager.showEcpm.requestId),
            Pair("ecpm", ad.mediationManager.showEcpm.ecpm),
            Pair("time", System.currentTimeMillis().toString())
        )
        val logs = CubeRecordRepository.toLogList(param)
        GlobalApi.sendLog(logs)
    }

    override fun getVideoUrl(): String? {
        return null
    }

    override fun onAdFailed() {
        // Types 6, 9 and 12 load a feed ad into their activity's container as a fallback, each
        // passing its own trailing number. Every other type logs the failure and opens the timer
        // screen from the TimeFragment host.
        when (type) {
            6 -> {
                val activity = host as GongShiActivity
                NewGroMoreFeedAdManager(activity, "YOUR_FEED_AD_ID", activity.viewBinding.frameContainer, 23).loadAd()
            }

            9 -> {
                val activity = host as MagiccubeTypeActivity
                NewGroMoreFeedAdManager(activity, "YOUR_FEED_AD_ID", activity.viewBinding.frameContainer, 26).loadAd()
            }

            12 -> {
                val activity = host as WorldRecordsActivity
                NewGroMoreFeedAdManager(activity, "YOUR_FEED_AD_ID", activity.viewBinding.adContainer, 24).loadAd()
            }

            else -> {
                Log.e("AdDebug", "onAdLoadFailed")
                val fragment = host as TimeFragment
                fragment.startActivity(Intent(fragment.context, TimerActivity::class.java))
            }
        }
    }

    override fun appendString(text: String): TextSink {
        // Appends the text raw, with no quotes or escaping, unlike appendValue.
        appendText(text)
        return this
    }

    override fun appendValue(
        value: Any?
    ): TextSink {
        // Formatting rules: null becomes null, and a String is quoted with its characters escaped,
        // so the string a<tab>b is written with \t between a and b. A Char is quoted the same way.
        // Short, Long and Float are wrapped with a suffix, for example <7s>, <5L> and <1.5F>.
        if (value == null) {
            appendText("null")
        } else {
            if (value is String) {
                appendChar('"')

                // Each character goes through appendEscapedChar, so only the four escaped
                // characters change.
                for (i in 0 until value.length) {
                    appendEscapedChar(value[i])
                }

                appendChar('"')
            } else if (value is Char) {
                appendChar('\"')
                appendEscapedChar(value)
                appendChar('\"')
            } else if (value is Short) {
                appendChar('<')
                appendText(safeToString(value))
                appendText("s>")
            } else if (value is Long) {
                appendChar('<')
                appendText(safeToString(value))
                appendText("L>")
            } else if (value is Float) {
                appendChar('<')
                appendText(safeToString(value))
                appendText("F>")
            } else if (value.javaClass.isArray) {
                // Arrays of any element type are walked through an ArrayCursor and written as [x,
                // y]. Each element is written by the DescribingIterator's Describable wrappers,
                // not by toString.
                val cursor = ArrayCursor(value)
                appendJoined(
                    "[", ", ", "]", DescribingIterator().apply {
                        source = cursor
                    }
                )
            } else {
                // Any other value, such as an Int, Double or Boolean, is written as <value> with
                // no suffix, for example <7> or <true>.
                appendChar('<')
                appendText(safeToString(value))
                appendChar('>')
            }
        }

        return this
    }

    override fun appendDescribable(describable: Describable): TextSink {
        // Lets the object write its own description into this sink, so nested values share one
        // output buffer.
        describable.describeTo(this)
        return this
    }

    /**
     * Type 0 runs the collect block inside a scoped task. Every other type delegates to the
     * chained source. Either way any result other than the suspension marker becomes Unit.
     */
    override fun runSuspend(sink: FlowSink, continuation: Resumable): Any? = when (type) {
        0 -> {
            val block = CollectBlock(sink, this, null)
            val scope = ScopedTask(continuation, continuation.context)

            // The scoped task built from the caller's continuation is passed as both scope
            // arguments. The collect block gets this instance as its owner.
            val result = PatternRepository.startScoped(scope, scope, block)
            if (result !== COROUTINE_SUSPENDED) Unit else result
        }

        else -> {
            // The delegating branch passes the same sink and continuation straight to the chained
            // source.
            val result = (host as SourceChain).runSuspend(sink, continuation)
            if (result !== COROUTINE_SUSPENDED) Unit else result
        }
    }


    /**
     * 获取（缓存）配置属性
     *
     * @param key
     * @param defaultValStr
     * @return
     */
    @Synchronized
    fun getCachedValue(key: String?, defaultValStr: String?): String? {
        // An empty key skips the lookup. A key that is missing, or whose cached value is empty,
        // also returns the default, so a map holding {"a": ""} returns the default for "a".
        if (TextUtils.isEmpty(key)) return defaultValStr
        // host must be the HashMap that cacheConfig fills. All three cache methods synchronize on
        // this instance, so reads never see a half-done update.
        if ((host as HashMap<*, *>).isNotEmpty()) {
            val value = (host as HashMap<*, *>)[key] as String?
            if (!TextUtils.isEmpty(value)) {
                return value
            }
        }
        return defaultValStr
    }

    /**
     * 同步圈选信息
     */
    fun syncTrackList() {
        try {
            // Reads the configured track list, with an empty string when none is set. An empty
            // list leaves the current map and stored copy untouched.
            val trackListStr =
                EventLogUtil.getConfigValue(context, "track_list", "")
            if (!TextUtils.isEmpty(trackListStr)) {
                // Event names are separated by "!", and trailing empty pieces are dropped, so
                // "a!b!" gives [a, b]. An empty piece in the middle, as in "a!!b", is kept.
                val events = trackListStr.split("!".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                //旧的集合
                val oldTrackList = JSONObject()
                // Snapshots the current flags of the names still listed, so a name that was
                // already triggered keeps its true flag after the map is rebuilt.
                if (host as JSONObject? != null) {
                    for (i in events.indices) {
                        val eventName =
                            ColorListUtil.normalize(
                                events[i]
                            )
                        if ((host as JSONObject?)!!.has(eventName)) {
                            oldTrackList.put(eventName, (host as JSONObject?)!!.get(eventName))
                        }
                    }
                }
                //同步最新集合
                host = JSONObject()
                // Only the first 10 listed names are tracked. With 12 names, the last two get no
                // entry.
                if (events.size >= 10) {
                    for (i in 0 until 10) {
                        val eventName =
                            ColorListUtil.normalize(
                                events[i]
                            )
                        if (oldTrackList.has(eventName)) {
                            // A carried-over flag keeps its old Boolean value, and a name new to
                            // the list starts at false. putTrackFlag skips reserved names, and for
                            // a repeated name the first entry wins.
                            putTrackFlag(eventName, oldTrackList.get(eventName) as Boolean)
                        } else {
                            putTrackFlag(eventName, false)
                        }
                    }
                } else {
                    for (i in events.indices) {
                        val eventName =
                            ColorListUtil.normalize(
                                events[i]
                            )
                        if (oldTrackList.has(eventName)) {
                            putTrackFlag(eventName, oldTrackList.get(eventName) as Boolean)
                        } else {
                            putTrackFlag(eventName, false)
                        }
                    }
                }
                //持久化缓存
                saveTrackList()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 缓存属性
     */
    @Synchronized
    fun cacheConfig(unitResult: UnitResult?) {
        // A null result is ignored. Entries with an empty key or an empty value are skipped, so
        // the cached value for that key, if any, stays as it was. Any failure stops the loop
        // silently, and entries already copied remain.
        if (unitResult == null) return
        try {
            val params = unitResult.params
            if (params != null) {
                for (key in params.keys) {
                    if (TextUtils.isEmpty(key as String?)) continue
                    val configParam = params[key] as ConfigParam?
                    if (configParam != null && !TextUtils.isEmpty(configParam.value)) {
                        (host as HashMap<String?, String?>)[key] = configParam.value
                    }
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    override fun onADClicked() {
        // Type 21 forwards to the native ad and type 22 to the express ad. Type 23 sends code 1009
        // through the banner's mediation ad when it exists. Type 26 uses the video loader and
        // every other type the interstitial loader, both sending 60004 to the wrapper listener.
        when (type) {
            21 -> {
                (host as GdtNativeAd).notifyOnClickAd()
            }

            22 -> {
                (host as GdtExpressAd).notifyOnClickAd()
            }

            23 -> {
                val gmAd = (host as GdtBannerLoader).mGMAd

                if (gmAd != null) {
                    gmAd.call(1009, null, Void::class.java)
                }
            }

            26 -> {
                PatternRepository.log("onADClicked")
                // Nothing is sent until the loader has created its wrapper, and then only if that
                // wrapper has a listener.
                if ((host as VideoAdLoader).adWrapper != null) {
                    val wrapper = (host as VideoAdLoader).adWrapper!!

                    if (wrapper.listener != null) {
                        wrapper.listener.call(60004, null, Void::class.java)
                    }
                }
            }

            else -> {
                PatternRepository.log("onADClicked")
                if ((host as InterstitialLoader).adWrapper != null) {
                    val wrapper = (host as InterstitialLoader).adWrapper!!

                    if (wrapper.listener != null) {
                        wrapper.listener.call(60004, null, Void::class.java)
                    }
                }
            }
        }
    }

    override fun onADClosed() {
        // Type 23 sends 1014 to the banner's mediation ad. Type 26 and every other type send 60006
        // to their wrapper listener.
        when (type) {
            23 -> {
                val gmAd = (host as GdtBannerLoader).mGMAd

                if (gmAd != null) {
                    gmAd.call(1014, null, Void::class.java)
                }
            }

            26 -> {
                PatternRepository.log("onADClose")
                if ((host as VideoAdLoader).adWrapper != null) {
                    val wrapper = (host as VideoAdLoader).adWrapper!!

                    if (wrapper.listener != null) {
                        wrapper.listener.call(60006, null, Void::class.java)
                    }
                }
            }

            else -> {
                PatternRepository.log("onADClose")
                if ((host as InterstitialLoader).adWrapper != null) {
                    val wrapper = (host as InterstitialLoader).adWrapper!!

                    if (wrapper.listener != null) {
                        wrapper.listener.call(60006, null, Void::class.java)
                    }
                }
            }
        }
    }

    override fun onADError(error: AdError?) {
        when (type) {
            else -> {

            }
        }
    }

    override fun onADExposed() {
        // Type 21 reports the exposure to the native ad and every other type to the express ad.
        when (type) {
            21 -> {
                (host as GdtNativeAd).notifyOnShowAd()
            }

            else -> {
                (host as GdtExpressAd).notifyOnShowAd()

            }
        }
    }

    override fun onADExposure() {
        // Exposure is sent as 1008 for the banner (type 23) and as 60009 to the wrapper listener
        // for the video and interstitial types.
        when (type) {
            23 -> {
                val gmAd = (host as GdtBannerLoader).mGMAd

                if (gmAd != null) {
                    gmAd.call(1008, null, Void::class.java)
                }
            }

            26 -> {
                PatternRepository.log("onADExposure")
                if ((host as VideoAdLoader).adWrapper != null) {
                    val wrapper = (host as VideoAdLoader).adWrapper!!

                    if (wrapper.listener != null) {
                        wrapper.listener.call(60009, null, Void::class.java)
                    }
                }
            }

            else -> {
                PatternRepository.log("onADExposure")
                if ((host as InterstitialLoader).adWrapper != null) {
                    val wrapper = (host as InterstitialLoader).adWrapper!!

                    if (wrapper.listener != null) {
                        wrapper.listener.call(60009, null, Void::class.java)
                    }
                }
            }
        }
    }

    override fun onADLeftApplication() {
        // Type 26 ignores this callback. The banner sends 1016, and the remaining types send 60012
        // to the interstitial wrapper listener.
        when (type) {
            23 -> {
                val gmAd = (host as GdtBannerLoader).mGMAd

                if (gmAd != null) {
                    gmAd.call(1016, null, Void::class.java)
                }
            }

            26 -> {}
            else -> {
                PatternRepository.log("onADLeftApplication")
                if ((host as InterstitialLoader).adWrapper != null) {
                    val wrapper = (host as InterstitialLoader).adWrapper!!

                    if (wrapper.listener != null) {
                        wrapper.listener.call(60012, null, Void::class.java)
                    }
                }
            }
        }
    }

    override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
        // Type 25 handles native ads and every other type handles unified native ads. A null list
        // or a missing bridge sends nothing. An empty list is still forwarded.
        when (type) {
            25 -> {
                // The log shows the list and its size, with size 0 when the list is null.
                PatternRepository.log("onADLoaded native list = $list list.size = ${list?.size ?: 0}")
                if ((host as NativeLoader).bridge != null && list != null) {

                    // Each SDK ad is wrapped in a fresh item that starts unreleased, has a
                    // listener bound to that item and holds the SDK data object. The wrapped list
                    // is sent under key 50015 with event 60000.
                    val builder = MediationValueSetBuilder.create()
                    val transformedList = list
                        .map {
                            NativeItem()
                                .apply {
                                    released = false
                                    eventListener =
                                        NativeItemListener(
                                            this
                                        )
                                    data = it
                                }
                        }

                    builder.add(50015, transformedList)
                    (host as NativeLoader).bridge.call<Any>(
                        60000, builder.build(),
                        null
                    )
                }
            }

            else -> {
                PatternRepository.log("onADLoaded native list = $list list.size = ${list?.size ?: 0}")
                if ((host as NativeUnifiedLoader).bridge != null && list != null) {

                    val builder = MediationValueSetBuilder.create()
                    // The unified path builds the same payload, with NativeUnifiedItem and its
                    // listener instead.
                    val transformedList =
                        list.map {
                            NativeUnifiedItem().apply {
                                released = false; eventListener = NativeUnifiedItemListener(this); data = it
                            }
                        }

                    builder.add(50015, transformedList)
                    (host as NativeUnifiedLoader).bridge.call<Any>(
                        60000, builder.build(),
                        null
                    )
                }
            }
        }
    }

    override fun onADOpened() {
        // Type 26 ignores this callback. Every other type sends 60011 through the interstitial
        // wrapper's listener.
        when (type) {
            26 -> {}

            else -> {
                PatternRepository.log("onADOpened")
                if ((host as InterstitialLoader).adWrapper != null) {
                    val wrapper = (host as InterstitialLoader).adWrapper!!
                    if (wrapper.listener != null) {
                        wrapper.listener.call(60011, null, Void::class.java)
                    }
                }
            }
        }
    }

    override fun onADReceive() {
        // For the banner, the settled flag makes only the first of onADReceive and onNoAD report.
        // Later calls of either are ignored.
        when (type) {
            23 -> {
                // settled is set before reporting, so a nested or repeated callback during
                // notification cannot report a second time.
                if (!(host as GdtBannerLoader).settled) {
                    (host as GdtBannerLoader).settled = true
                    val banner = (host as GdtBannerLoader).bannerView
                    val adSource = (host as GdtBannerLoader).config

                    if (banner != null) {
                        // 处理cpm信息
                        if (adSource.bridge.isClientBidding()) {
                            // With client bidding, a non-positive ecpm is stored as 0.0, so -1
                            // becomes 0.0 and 350 becomes 350.0. With multi-bidding, the ecpm
                            // level is stored instead.
                            val ecpm = banner.ecpm
                            (host as GdtBannerLoader).setCpm(if (ecpm > 0) ecpm.toDouble() else 0.0)
                        } else if (adSource.bridge.isMultiBidding()) {
                            (host as GdtBannerLoader).setCpmLevel(banner.ecpmLevel)
                        }
                    }

                    // Success is reported even when no banner view is available. In that case no
                    // price is set.
                    adSource.bridge.notifyAdSuccess(host as GdtBannerLoader, (host as GdtBannerLoader).mGMAd)
                }
            }

            26 -> {
                PatternRepository.log("adn onADReceive")
                if ((host as VideoAdLoader).bridge != null) {

                    // The video loader's wrapper is made ready before the payload is built and
                    // sent under key 50005 with event 60008.
                    val builder = MediationValueSetBuilder.create()
                    (host as VideoAdLoader).ensureWrapper()
                    builder.add(50005, (host as VideoAdLoader).adWrapper)

                    (host as VideoAdLoader).bridge.call<Any>(
                        60008, builder.build(),
                        null
                    )
                }
            }

            else -> {
                PatternRepository.log("adn onADReceive")
                if ((host as InterstitialLoader).bridge != null) {
                    val builder = MediationValueSetBuilder.create()

                    // The interstitial wrapper is created once, holding the loader's interstitial
                    // ad. Later receive events reuse the same wrapper.
                    if ((host as InterstitialLoader).adWrapper == null) {
                        (host as InterstitialLoader).adWrapper = InterstitialWrapper().apply {
                            ad = (host as InterstitialLoader).interstitialAd
                        }
                    }

                    // The wrapper is sent under key 50005 with event 60008.
                    builder.add(50005, (host as InterstitialLoader).adWrapper)
                    (host as InterstitialLoader).bridge.call<Any>(
                        60008, builder.build(),
                        null
                    )
                }
            }
        }
    }

    override fun onADStatusChanged() {
        when (type) {
            else -> {

            }
        }
    }

    override fun onButtonClick(type: Int) {
        // The type parameter here is the button type passed in by the SDK, not the field. It is
        // forwarded under key 8095 with event 8212, only when both the init config and its
        // callback exist.
        val initConfig = (host as GdtInitAdapter).initConfig
        if (initConfig != null) {
            if (initConfig.initCallback != null) {
                val builder = MediationValueSetBuilder.create()
                builder.add(8095, type)
                (host as GdtInitAdapter).initConfig.initCallback.call(
                    8212, builder.build(),
                    Void::class.java
                )
            }
        }
    }

    override fun onError(msg: String) {
        // Error report, tagged B0105. It carries no placement, ad source or ecpm, and the error
        // message is not included.
        val param = mapOf(
            Pair("type", "B0105"),
            Pair("seq", SeqGenerator.nextSeq(1, "seq")),
            Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
            Pair("adformat", "splash"),
            Pair("time", System.currentTimeMillis().toString())
        )
        val logs = CubeRecordRepository.toLogList(param)
        GlobalApi.sendLog(logs)
    }

    override fun onNoAD(error: AdError?) {
        // Types 23, 25, 26 and 27 report a failure to their bridges. Every other type hands the
        // error to NativeUnifiedLoader.reportFailure.
        when (type) {

            23 -> {
                // Shares the settled guard with onADReceive, so a failure after a success, or a
                // second failure, is dropped.
                if (!(host as GdtBannerLoader).settled) {
                    (host as GdtBannerLoader).settled = true
                    // A null error is reported as code -1 with a fixed message.
                    val code = if (error != null) error.errorCode else -1
                    val msg = if (error != null) error.errorMsg else "位置错误"
                    (host as GdtBannerLoader).config.bridge.notifyAdFailed(code, msg)
                }
            }

            25 -> {
                PatternRepository.log("onNoAD adError = $error")
                if ((host as NativeLoader).bridge != null) {

                    val builder = MediationValueSetBuilder.create()

                    // The error, which may be null, is wrapped in AdErrorValue under key 50006 and
                    // sent as event 60001. Types 26 and 27 send the same payload to their own
                    // bridges.
                    builder.add(50006, AdErrorValue(error))
                    (host as NativeLoader).bridge.call<Any>(
                        60001, builder.build(),
                        null
                    )
                }
            }

            26 -> {
                PatternRepository.log("adnOnError adError = $error")
                if ((host as VideoAdLoader).bridge != null) {

                    val builder = MediationValueSetBuilder.create()

                    builder.add(50006, AdErrorValue(error))
                    (host as VideoAdLoader).bridge.call<Any>(
                        60001, builder.build(),
                        null
                    )
                }
            }

            27 -> {
                PatternRepository.log("adnOnError adError = $error")
                if ((host as InterstitialLoader).bridge != null) {

                    val builder = MediationValueSetBuilder.create()

                    builder.add(50006, AdErrorValue(error))
                    (host as InterstitialLoader).bridge.call<Any>(
                        60001, builder.build(),
                        null
                    )
                }
            }

            else -> {
                PatternRepository.log("onNoAD adError = $error")
                NativeUnifiedLoader.reportFailure(host as NativeUnifiedLoader, error)

            }
        }
    }

    override fun onOAIDGetComplete(oaid: String?) {
        // A null or empty id is not stored. It goes through the fallback chain in onOAIDGetError
        // instead.
        if (TextUtils.isEmpty(oaid)) {
            onOAIDGetError(OaidException("OAID is empty"))
        } else {
            DeviceIds.current.oaid = oaid
        }
    }

    /**
     * Fallback identity chain: android_id, then the "GUID_uuid" system setting, then the first
     * line of the GUID file, then the "GUID" preferences. A null android_id or the single listed
     * value counts as missing. A new random UUID is created and stored only when every source is
     * empty, so an existing id is never replaced. The id found or made becomes the device id.
     */
    override fun onOAIDGetError(exception: Exception?) {
        val application = host as BaseApplication
        // The fallback chain runs only when android_id is empty after normalization. Otherwise
        // android_id itself becomes the stored id.
        var androidId: String? =
            Settings.Secure.getString(application.contentResolver, "android_id")
        // Normalizes a missing id and the single excluded value to "" so that one emptiness check
        // covers both.
        androidId = if (androidId == null || "9774d56d682e549c" == androidId) "" else androidId
        if (TextUtils.isEmpty(androidId)) {
            var guid: String? =
                Settings.System.getString(application.contentResolver, "GUID_uuid")
            // The file is consulted only when the system setting is empty.
            if (TextUtils.isEmpty(guid)) {
                // When no file location is found, guid becomes "", and the preferences are tried
                // next.
                val file: File? = GuidFiles.locate(application)
                guid = ""
                if (file != null) {
                    try {
                        // Closes the reader by hand on both paths. A close failure while a read
                        // error is pending is attached to that error as suppressed.
                        val reader = BufferedReader(FileReader(file))
                        try {
                            // An empty file makes readLine return null, which counts as empty, so
                            // the preferences are tried next.
                            guid = reader.readLine()
                        } catch (e: Throwable) {
                            try {
                                reader.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        try {
                            reader.close()
                        } catch (ignored: Exception) {
                        }
                    } catch (ignored: Exception) {
                        // Any failure to open or read the file resets guid to "" rather than
                        // leaving part of a value.
                        guid = ""
                    }
                }
            }
            // The private preferences are the last place searched before a new id is generated.
            if (TextUtils.isEmpty(guid)) {
                guid =
                    application.getSharedPreferences(
                        "GUID",
                        Context.MODE_PRIVATE
                    ).getString("uuid", "")
            }
            // A new UUID is generated only when every source came back empty, so an existing id is
            // never replaced.
            if (TextUtils.isEmpty(guid)) {
                // 生成guid，并存储
                val newGuid = UUID.randomUUID().toString()
                guid = newGuid
                // apply writes the preference asynchronously. The new id is used right away
                // whether or not the write has finished.
                application.getSharedPreferences("GUID", Context.MODE_PRIVATE).edit()
                    .putString("uuid", newGuid).apply()
                // The system setting is written only when the app holds permission to modify
                // system settings. A failed write is ignored.
                if (Settings.System.canWrite(application)) {
                    try {
                        Settings.System.putString(
                            application.contentResolver,
                            "GUID_uuid",
                            newGuid
                        )
                    } catch (ignored: Exception) {
                    }
                }

                val file: File? = GuidFiles.locate(application)
                if (file != null) {
                    try {
                        // The id is written without a trailing newline. The reader above uses
                        // readLine, so the stored value reads back the same.
                        BufferedWriter(FileWriter(file)).use { out ->
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            out.write(newGuid)
                            out.flush()
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
            // The fallback id takes the place of android_id for the final store.
            androidId = guid
        }
        // Both the success path and every fallback path end by storing the chosen id in the same
        // field.
        DeviceIds.current.oaid = androidId
    }

    override fun onRenderFail() {
        when (type) {
            else -> {

            }
        }
    }

    override fun onRenderSuccess() {
        when (type) {
            else -> {

            }
        }
    }

    override fun onTrigger(codeId: String) {
        // Trigger report, tagged B0101. It carries only the placement and time, with no ad source,
        // show id or ecpm fields.
        val param = mapOf(
            Pair("type", "B0101"),
            Pair("seq", SeqGenerator.nextSeq(1, "seq")),
            Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
            Pair("adformat", "splash"),
            Pair("placementid", codeId),
            Pair("time", System.currentTimeMillis().toString())
        )
        val logs = CubeRecordRepository.toLogList(param)
        GlobalApi.sendLog(logs)
    }

    override fun onVideoCached() {
        // Only type 26 acts: it prepares the video wrapper and sends it under key 50005 with event
        // 60003. Every other type ignores this callback.
        when (type) {
            26 -> {
                PatternRepository.log("adn onVideoCached")
                if ((host as VideoAdLoader).bridge != null) {

                    val builder = MediationValueSetBuilder.create()
                    (host as VideoAdLoader).ensureWrapper()
                    builder.add(50005, (host as VideoAdLoader).adWrapper)

                    (host as VideoAdLoader).bridge.call<Any>(
                        60003, builder.build(),
                        null
                    )
                }
            }

            else -> {

            }
        }
    }

    override fun onVideoComplete(view: NativeExpressADView?) {
        // Sends 60005 with no payload. Nothing is sent when the express loader has no bridge.
        PatternRepository.log("onVideoComplete nativeExpressADView = $view")
        val bridge = (host as ExpressLoader).bridge
        if (bridge != null) {
            bridge.call(60005, null, Void::class.java)
        }
    }

    override fun onVideoError(view: NativeExpressADView?, error: AdError?) {
        // Sends the wrapped error under key 50006 with event 60010. The error may be null.
        PatternRepository.log("onVideoError nativeExpressADView = $view adError = $error")

        if ((host as ExpressLoader).bridge != null) {

            val builder = MediationValueSetBuilder.create()
            builder.add(50006, AdErrorValue(error))
            (host as ExpressLoader).bridge.call(
                60010, builder.build(),
                Void::class.java
            )
        }
    }

    /**
     * The remaining express media callbacks are deliberate no-ops.
     */
    override fun onVideoInit(view: NativeExpressADView?) {}

    override fun onVideoLoading(view: NativeExpressADView?) {}

    override fun onVideoPageClose(view: NativeExpressADView?) {}

    override fun onVideoPageOpen(view: NativeExpressADView?) {}

    override fun onVideoPause(view: NativeExpressADView?) {}

    override fun onVideoReady(view: NativeExpressADView?, time: Long) {}

    override fun onVideoStart(view: NativeExpressADView?) {}

    override fun onVideoCached(view: NativeExpressADView?) {}


    /**
     * 删除（缓存）配置属性
     *
     * @param key
     */
    @Synchronized
    fun removeCachedValue(key: String?) {
        // A null host, an empty cache or an empty key returns early. Removing a key that is not
        // present changes nothing.
        val values = host as HashMap<String?, String?>?
        if (values == null || values.isEmpty()) {
            return
        }
        if (TextUtils.isEmpty(key)) {
            return
        }
        if ((host as HashMap<String?, String?>).containsKey(key)) {
            (host as HashMap<String?, String?>).remove(key)
        }
    }

    /**
     * 上报数据
     *
     * @param event        事件名
     * @param propertyJson 属性
     * @param extraJson    附加属性 JSON
     */
    fun reportEvent(
        event: String?,
        propertyJson: HashMap<*, *>?,
        extraJson: String?
    ) {
        // Any failed check drops the whole event, with no partial send. The event name must be 1
        // to 128 bytes, the properties must pass isValidParams and number no more than 100, and
        // neither the name nor any key may be blacklisted. Values must be String, Int, Long,
        // Short, Float or Double, or one of the supported arrays. Anything else, such as a Boolean
        // or a nested map, drops the event.
        val json = JSONObject()
        try {
            // 事件名与属性检测
            val nameLength = try {
                // A null event name makes the length 0, so the size check below rejects it.
                event!!.trim { it <= ' ' }.toByteArray().size
            } catch (e: Exception) {
                0
            }
            if (nameLength <= 0 || nameLength > 128) return
            if (!isValidParams(propertyJson)) return
            if (propertyJson!!.size > 100) return

            // 判断是否为黑名单字段
            if (Arrays.asList(
                    *Constants.BLACK_EVENT_LIST
                ).contains(event)
            ) return

            // Every event carries its name, the current time in milliseconds and the fixed marker
            // 2049 under "__t".
            json.put("id", event)
            json.put("ts", System.currentTimeMillis())
            json.put("__t", 2049)

            for ((key, value1) in propertyJson) {
                // A blacklisted property key drops the entire event, not just that property.
                if (Arrays.asList(
                        *Constants.BLACK_EVENT_LIST
                    ).contains(key as String?)
                ) return
                if (value1 is String || value1 is Int || value1 is Long
                    || value1 is Short || value1 is Float || value1 is Double
                ) {
                    json.put(key as String, value1)
                } else if (value1!!.javaClass.isArray) {
                    // Primitive arrays are capped at 10 elements, so 11 ints drop the event. Float
                    // elements become doubles and shorts become ints before they are stored in the
                    // JSONArray.
                    if (value1 is IntArray) {
                        if (value1.size > 10) {
                            return
                        }
                        val jsonArray = JSONArray()
                        for (item in value1) {
                            jsonArray.put(item)
                        }
                        json.put(key as String, jsonArray)
                    } else if (value1 is DoubleArray) {
                        if (value1.size > 10) {
                            return
                        }
                        val jsonArray = JSONArray()
                        for (i in value1.indices) jsonArray.put(value1[i])
                        json.put(key as String, jsonArray)
                    } else if (value1 is LongArray) {
                        if (value1.size > 10) {
                            return
                        }
                        val jsonArray = JSONArray()
                        for (i in value1.indices) jsonArray.put(value1[i])
                        json.put(key as String, jsonArray)
                    } else if (value1 is FloatArray) {
                        if (value1.size > 10) {
                            return
                        }
                        val jsonArray = JSONArray()
                        for (i in value1.indices) jsonArray.put(value1[i].toDouble())
                        json.put(key as String, jsonArray)
                    } else if (value1 is ShortArray) {
                        if (value1.size > 10) {
                            return
                        }
                        val jsonArray = JSONArray()
                        for (i in value1.indices) jsonArray.put(value1[i].toInt())
                        json.put(key as String, jsonArray)
                    } else if (value1 is Array<*> && value1.isArrayOf<String>()) {
                        @Suppress("UNCHECKED_CAST") val strArray =
                            value1 as Array<String?>

                        if (strArray.size > 10) {
                            return
                        }
                        val jsonArray = JSONArray()
                        for (i in strArray.indices) {
                            // A null element in a String array drops the event, and so does an
                            // element longer than 256 trimmed bytes.
                            val str = strArray[i] ?: return
                            if (str.trim { it <= ' ' }
                                    .toByteArray().size > 256
                            ) {
                                return
                            }
                            jsonArray.put(strArray[i])
                        }
                        json.put(key as String, jsonArray)
                    } else {
                        // Arrays of other element types, such as Boolean or Object arrays, drop
                        // the event.
                        return
                    }
                } else {
                    return
                }
            }

            // When the config is active, the session id is looked up by the session key. Otherwise
            // it is looked up by the event's own timestamp.
            val sessionId: String?
            if (ConfigUtil.isActive(context)) {
                sessionId = AppContext.getInstance().sessionIdFor(AppContext.sessionKey(context))
            } else {
                val appContext = AppContext.getInstance()
                AppContext.sessionKey(context)
                sessionId = appContext.sessionIdAt(json.getLong("ts"))
            }
            // A missing or empty session id is sent as "-1".
            json.put("__i", if (TextUtils.isEmpty(sessionId)) "-1" else sessionId)

            // Extra JSON is attached under "_$sp" only when it parses and has at least one field.
            // Malformed JSON is skipped, and the event is still sent.
            if (!TextUtils.isEmpty(extraJson)) {
                try {
                    val extra = JSONObject(extraJson)
                    if (extra.length() > 0) {
                        json.put("_\$sp", extra)
                    }
                } catch (ignored: JSONException) {
                }
            }

            // "ds" is always 0. The app context is refreshed before the network type is read.
            json.put("ds", 0)
            AppContext.refresh(context)

            val holder = AppContextHolder.instance

            val appContextObj = context
            // The network type is computed only when the holder does not yet have one. It prefers
            // the holder's context over the static one, and the first result is reused for later
            // events.
            if (TextUtils.isEmpty(holder.networkType)) {
                if (appContextObj != null) {
                    if (holder.context != null) {
                        holder.networkType =
                            NetworkUtil.getNetworkType(holder.context)
                    } else {
                        holder.networkType =
                            NetworkUtil.getNetworkType(appContextObj)
                    }
                } else {
                    holder.networkType =
                        NetworkUtil.getNetworkType(holder.context)
                }
            }
            // Refreshing the track list before the check means an event added to the list since
            // the last report is already tracked.
            json.put("pn", holder.networkType)

            //同步圈选信息
            syncTrackList()

            //判断是否触发圈选
            if (host as JSONObject? != null && (host as JSONObject?)!!.has(
                    event
                ) && !((host as JSONObject?)!![event] as Boolean)
            ) {
                // Only the first report of a tracked event whose flag is still false gets "$st_fl"
                // set to 1. The flag becomes true and is persisted, so later reports of the same
                // event are not marked.
                json.put("\$st_fl", 1) // 标记为第一次被触发
                (host as JSONObject?)!!.put(
                    event,
                    true
                )
                saveTrackList()
            }
        } catch (ignored: Throwable) {
            // Any failure while building the event drops it silently, without dispatching.
            return
        }
        val channel = ReportChannels.DEFAULT
        try {
            val appContextObj = context
            // The report channel is started before dispatch. Dispatch failures are swallowed, so
            // callers never see an error from reporting.
            ReportChannel.ensureStarted(appContextObj)
            EventDispatcher.dispatch(appContextObj, 4355, channel, json)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * 圈选属性
     *
     * @param eventName
     * @param ischeck
     */
    fun putTrackFlag(eventName: String?, ischeck: Boolean) {
        try {
            // Reserved payload names are never tracked. An existing entry is never overwritten, so
            // the first value put for a name stays.
            if ("\$st_fl" == eventName || "du" == eventName
                || "id" == eventName || "ts" == eventName
            ) return
            // A null host throws inside the try and is ignored, so no flag is stored.
            if (!(host as JSONObject?)!!.has(eventName)) {
                (host as JSONObject?)!!.put(
                    eventName,
                    ischeck
                )
            }
        } catch (ignored: Exception) {
        }
    }

    override fun reportVideoAutoStart() {}

    override fun reportVideoBreak(position: Long) {}

    override fun reportVideoContinue(position: Long) {}

    override fun reportVideoError(position: Long, code: Int, extra: Int) {}

    /**
     * Reports video completion to the feed ad's native ad when it exists.
     */
    override fun reportVideoFinish() {
        val nativeAd = (host as KsFeedAd).nativeAd
        if (nativeAd != null) {
            nativeAd.reportAdVideoPlayEnd()
        }
    }

    override fun reportVideoPause(position: Long) {}

    /**
     * Reports video start to the feed ad's native ad when it exists. The other video report
     * callbacks do nothing.
     */
    override fun reportVideoStart() {
        val nativeAd = (host as KsFeedAd).nativeAd
        if (nativeAd != null) {
            nativeAd.reportAdVideoPlayStart()
        }
    }

    override fun reportVideoStartError(code: Int, extra: Int) {}

    /**
     * host must be the StringBuilder set up by the type-16 constructor. Every describe method
     * writes its output through this method or appendText.
     */
    fun appendChar(c: Char) {
        try {
            (host as StringBuilder).append(c)
        } catch (e: IOException) {
            throw RuntimeException("Could not write description", e)
        }
    }

    fun appendText(text: String) {
        try {
            (host as StringBuilder).append(text)
        } catch (e: IOException) {
            throw RuntimeException("Could not write description", e)
        }
    }

    override fun toString(): String {
        // Type 0 shows the wrapped function and the fixed self-description. Type 16 returns the
        // text built so far, and every other type uses the default Object form.
        when (type) {
            0 -> {
                return "block[" + host + "] -> " + describeSelf()
            }

            16 -> {
                return (host as StringBuilder).toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    /**
     * The separator goes only between items, so three items produce (a, b, c) and an empty
     * iterator produces (). Each item is cast to Describable and writes itself into this sink.
     */
    fun appendJoined(start: String, separator: String, end: String, items: Iterator<*>) {
        appendText(start)
        var started = false
        while (items.hasNext()) {
            if (started) {
                appendText(separator)
            }
            val item = items.next() as Describable
            item.describeTo(this)
            started = true
        }
        appendText(end)
    }

    /**
     * 持久化圈选信息
     */
    fun saveTrackList() {
        // Saves the track map synchronously with commit. A null map is not written, and any
        // failure is ignored.
        try {
            if (host as JSONObject? != null) {
                PrefsUtil.get(context)
                    .edit().putString("fs_lc_tl_uapp", (host as JSONObject?).toString())
                    .commit()
            }
        } catch (ignored: Throwable) {
        }
    }


    fun collectCallbackFlow(
        scope: ProducerHandle,
        continuation: StepContinuation
    ): Any? {
        // Reuse the caller's step object when it is resuming this call, otherwise start a new one
        var step: CollectStep? = null
        // A CollectStep whose label has the top bit set is the call being resumed. Clearing that
        // bit, for example turning 0x80000001 into 1, reuses its saved state. Any other
        // continuation gets a new step.
        if (continuation is CollectStep) {
            val label = continuation.label
            if ((label and Int.MIN_VALUE) != 0) {
                continuation.label = label - Int.MIN_VALUE
                step = continuation
            }
        }
        if (step == null) {
            step = CollectStep(this, continuation)
        }
        val result = step.result
        val suspended = COROUTINE_SUSPENDED
        val label = step.label
        val done = Unit
        var producer = scope

        // Label 1 means the block already ran and this is the resume, so the saved scope is
        // restored and a failed result is rethrown. Any other non-zero label is an error.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            producer = step.scope
            ResultChecks.throwIfFailed(result)
        } else {
            ResultChecks.throwIfFailed(result)
            // The scope is saved and the label set to 1 before the block runs, so a resume after
            // suspension takes the label-1 path.
            step.scope = producer
            step.label = 1
            // The block runs with the step as its continuation. The step is what the block resumes
            // when it suspends and later finishes.
            val value = (host as TwoArgFunction).invoke(producer, step)

            // Returns the suspension marker only when the block suspended. Any other result falls
            // through to the channel check.
            if ((if (value !== suspended) done else value) === suspended) {
                return suspended
            }
        }

        // After the block completes, the producer channel must already be closed for sending, or
        // this throws. A finished block that never closed its channel is treated as an error.
        if (!(producer as ProducerJob).channel.isSendClosed()) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
        return done
    }

    fun lockAndProcessFile(file: File, task: FileTask, taskId: Int) {
        var lock: FileLock? = null
        var channel: FileChannel? = null

        // A missing file is skipped without creating it or running the task.
        if (!file.exists()) {
            return
        }
        //文件操作
        synchronized((host!!)) {
            try {
                // Opens the file read-write, because FileChannel.lock takes an exclusive lock that
                // needs a writable channel. Open failures are printed and leave the channel null.
                channel = RandomAccessFile(file.absolutePath, "rw").channel
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // lock blocks until the exclusive lock over the whole file is granted. A failure is
            // printed and leaves the lock null.
            if (channel != null) {
                try {
                    lock = channel!!.lock()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Without a lock the channel is closed at once and the task does not run.
            if (lock == null && channel != null) {
                try {
                    channel!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (lock != null) {
                try {
                    // Task exceptions are printed, not rethrown. The finally block still releases
                    // the lock and closes its channel.
                    task.run(file, taskId)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        lock!!.release()
                        lock!!.channel().close()
                    } catch (ee: Throwable) {
                        ee.printStackTrace()
                    }
                }
            }
        }
    }


}
