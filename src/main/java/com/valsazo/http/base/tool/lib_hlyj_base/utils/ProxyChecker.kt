package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.content.Context
import android.net.ConnectivityManager

object ProxyChecker {
    /** True when the device routes HTTP through a proxy (system setting or global proxy). */
    @JvmStatic
    fun checkProxyStatus(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return !System.getProperty("http.proxyHost").isNullOrEmpty() || cm.defaultProxy != null
    }
}
