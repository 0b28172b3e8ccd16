package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

/** The device report's battery, CPU, identifier and installed-app readings. */
class DeviceModeUtil private constructor() {

    fun isCharging(context: Context): Boolean =
        (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).isCharging

    /** How the device is plugged in: "ac", "usb", "wireless", "dock" or "none". */
    fun getChargingType(context: Context): String {
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return when (battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
            BatteryManager.BATTERY_PLUGGED_AC -> "ac"
            BatteryManager.BATTERY_PLUGGED_USB -> "usb"
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> "wireless"
            BatteryManager.BATTERY_PLUGGED_DOCK -> "dock"
            else -> "none"
        }
    }

    /** Battery charge in percent. */
    fun getBatteryLevel(context: Context): Int =
        (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    fun getCPUName(): String =
        if (Build.VERSION.SDK_INT >= 31 && Build.SOC_MODEL != Build.UNKNOWN) Build.SOC_MODEL else Build.HARDWARE

    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The IMEI, or "" without the phone-state permission or when the system withholds it. */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(context: Context): String {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return ""
        return try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** The first package of the list that is installed, as a list of at most one. */
    fun getFirstInstalledApp(context: Context, packages: List<String>): List<String> =
        packages.firstOrNull { isInstalled(context, it) }?.let { listOf(it) } ?: emptyList()

    /** Every package of the list that is installed. */
    fun checkAppsInstalled(context: Context, packages: List<String>): List<String> =
        packages.filter { isInstalled(context, it) }

    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        private val instance = DeviceModeUtil()

        @JvmStatic
        fun getInstance(): DeviceModeUtil = instance
    }
}
