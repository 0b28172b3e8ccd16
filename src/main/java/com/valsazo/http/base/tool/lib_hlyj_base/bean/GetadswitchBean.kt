package com.valsazo.http.base.tool.lib_hlyj_base.bean

/**
 * Body of the ad-switch request: the values of the previous reply and the stored switches, then
 * the device report.
 */
data class GetadswitchBean(
    val hardwareInfo: String,
    val timestamp: String,
    val nativeAdSwitch: String,
    val nativePrivacySwitch: String,
    val isBlacklist: String,
    val isMonitor: String,
    val proxyStatus: Boolean,
    val isCharging: Boolean,
    val chargingDuration: String,
    val isRooted: Boolean,
    val cpuModel: String,
    val simCardStatus: Boolean,
    val batteryLevel: Int,
    val vpnStatus: Boolean,
    val oaid: String,
    val blackList: List<String>,
    val whiteList: List<String>
)
