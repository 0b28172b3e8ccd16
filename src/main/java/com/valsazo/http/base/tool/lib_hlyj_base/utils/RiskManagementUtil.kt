/*
 * Two device checks for the risk report: signs of root and a ready SIM.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.io.File

object RiskManagementUtil {
    /**
     * Any one of these paths existing counts as rooted.
     */
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk")

    /** True on a test-keys build or when an su binary is present. */
    @JvmStatic
    fun isRooted(): Boolean = Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }

    /**
     * Absent, locked or still-loading SIMs give false; only SIM_STATE_READY counts.
     */
    @JvmStatic
    fun isSimCardInserted(context: Context): Boolean =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState == TelephonyManager.SIM_STATE_READY
}
