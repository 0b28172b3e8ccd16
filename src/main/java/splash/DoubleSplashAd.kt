package splash

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.CSJSplashAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Splash ad of SplashActivity (cold start) and HotSplashActivity (return from the background).
 * It loads a main and a backup ad at once, shows the first one ready in the container, and
 * gives up after 8 s. finish() hands over to callback.jumpToMain() and closes the splash screen;
 * while the screen is paused (an ad's landing page is open) that waits for resume().
 */
class DoubleSplashAd(activity: Activity, val callback: SplashAdCallback) {
    val activityRef = WeakReference(activity)
    var name = "DoubleSplashAd"
    val handler = lazy { Handler(Looper.getMainLooper()) }
    val clickFlag = AtomicBoolean(false)
    var clicked = false
    var showType = 0
    val timedOut = AtomicBoolean(false)
    val paused = AtomicBoolean(false)
    var mainAd: CSJSplashAd? = null
    var backupAd: CSJSplashAd? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var container: FrameLayout? = null
    private var timeoutJob: Job? = null
    private val finished = AtomicBoolean(false)
    private var finishPending = false

    fun load(container: FrameLayout) {
        this.container = container
        timeoutJob = scope.launch { timeoutFallback(this@DoubleSplashAd) }
        scope.launch { loadAd(this@DoubleSplashAd, scope) }
    }

    fun show(container: FrameLayout) = load(container)

    fun showSplash(ad: CSJSplashAd, codeId: String, label: String) {
        val box = container ?: return
        if (finished.get()) return
        // The ad is on screen now; only its close (or a click and return) leaves the splash.
        timeoutJob?.cancel()
        name = label
        showType = if (ad === mainAd) 0 else 1
        ad.setSplashAdListener(SplashAdEventListener(this, label, codeId))
        box.removeAllViews()
        ad.showSplashView(box)
    }

    fun finish() {
        if (paused.get()) {
            finishPending = true
            return
        }
        if (!finished.compareAndSet(false, true)) return
        timeoutJob?.cancel()
        callback.jumpToMain()
        activityRef.get()?.finish()
    }

    fun resume() {
        paused.set(false)
        // Back from a clicked ad's landing page, or a finish that came while paused.
        if (finishPending || clickFlag.getAndSet(false)) {
            finishPending = false
            finish()
        }
    }

    fun release() {
        scope.cancel()
        if (handler.isInitialized()) handler.value.removeCallbacksAndMessages(null)
        mainAd?.mediationManager?.destroy()
        backupAd?.mediationManager?.destroy()
        mainAd = null
        backupAd = null
        container?.removeAllViews()
        container = null
    }

    fun destroy() = release()
}
