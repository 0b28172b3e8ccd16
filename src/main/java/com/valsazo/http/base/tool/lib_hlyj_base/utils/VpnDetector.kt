/*
 * Checks the active network's capabilities for VPN transport.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object VpnDetector {
    /** True when the active network runs through a VPN. */
    @JvmStatic
    fun isProxyActive(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Without an active network nothing can route through a VPN, so false.
        val network = cm.activeNetwork ?: return false
        // Missing capabilities also give false.
        return cm.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }
}
