/*
 * Watches activity starts and stops to tell when the app leaves and returns to the foreground. On
 * a return after more than one second it posts an AdInterceptTask to the main looper, unless the
 * starting activity is one of the two splash screens. onCreate registers this object as its own
 * lifecycle callback, sets up MMKV, stores the application context in AppContextHolder and runs
 * AppInitializer. The counters and flags are shared only by onActivityStarted and
 * onActivityStopped.
 */
package com.belvoro.mfjx

import callbacks.AdInterceptTask
import callbacks.WindowFocusListener
import startup.AppInitializer
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.multidex.MultiDex
import com.belvoro.mfjx.ui.activities.HotSplashActivity
import com.belvoro.mfjx.ui.activities.SplashActivity
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.OverlayViewUtils
import com.tencent.mmkv.MMKV
import appcontext.AppContextHolder
import prefs.AppPrefsHolder
import android.content.Context

class MyApplication : BaseApplication(), Application.ActivityLifecycleCallbacks {

    /**
     * Time in milliseconds when the started-activity count last fell to zero, compared with the
     * clock on the next start.
     */
    var lastStopTime: Long = 0
    var activityCount = 0
    /**
     * Stays true until a SplashActivity has started once, so the first launch never posts the
     * intercept task.
     */
    var isSplashPending = true
    var isInBackground = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // When the stored "app_process" value is "0", the method returns before updating
        // activityCount, isInBackground or isSplashPending.
        if (AppPrefsHolder.getInstance().prefs.getString("app_process", "") == "0")return
        if (activityCount == 0&&isInBackground) {
            // Example: all activities stopped at 10000 ms and one starts at 11500 ms, so 1500 >
            // 1000 and the task is posted.
            if(!this.isSplashPending&&System.currentTimeMillis() - lastStopTime>1000&&activity !is HotSplashActivity&&activity !is SplashActivity){
                Log.d("AdIntercept","------------------")
                Handler(Looper.getMainLooper()).post(
                    AdInterceptTask(0, this, activity)
                )
            }
        }
        activityCount++
        isInBackground = false
        if (activity is SplashActivity)isSplashPending=false
    }

    override fun onActivityResumed(activity: Activity) {
        // Set a listener to detect window focus changes
        activity.window.decorView.rootView.viewTreeObserver
            .addOnWindowFocusChangeListener(
                WindowFocusListener(activity, this)
            )
    }
    
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // maxOf keeps the count from going negative when a stop has no counted start, as after the
        // early return in onActivityStarted.
        activityCount = maxOf(0, activityCount - 1)
        if (activityCount == 0) {
            isInBackground = true
            lastStopTime = System.currentTimeMillis() // Record the time when all activities are stopped
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        OverlayViewUtils.removeCustomOverlay()
    }

    override fun onCreate() {
        super.onCreate()
        // Registered first in onCreate, so this object receives callbacks from the first activity
        // onward.
        registerActivityLifecycleCallbacks(this)
        MMKV.initialize(this)
        MMKV.initialize(this)

        AppContextHolder.context = applicationContext

        AppInitializer.initialize()
        BaseModuleSpUtils.getInstance().getInt("SESSIONID", 0)

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed in attachBaseContext so classes in secondary dex files can load
        // before onCreate runs.
        MultiDex.install(this)
    }

    companion object {
        const val NO_FLAG: Int = 0
    }
}
