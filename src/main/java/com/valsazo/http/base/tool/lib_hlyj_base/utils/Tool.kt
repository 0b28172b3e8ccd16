/*
 * Reports whether the device currently has a connected network.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.content.Context
import android.net.ConnectivityManager

object Tool {
    /** True while the device has a connected network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the info is null, so the result is false.
        return cm.activeNetworkInfo?.isConnected == true
    }
}
