package com.valsazo.http.base.tool.lib_hlyj_base

import android.app.Application

/**
 * Application base of the app's base module: keeps the running application as [instance], which
 * the base module's helpers use as their Context.
 */
open class BaseApplication : Application() {

    /** Result of the ad SDK's start (ProductEnvConstance.initsdk). */
    interface SDKInitCallback {
        fun onInitSuccess()
        fun onInitFailed(code: Int, msg: String)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication
    }
}
