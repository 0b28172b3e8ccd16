package com.valsazo.http.base.tool.lib_hlyj_base.bean

/** The backend's switches ("0"/"1") and the device classification it sends back. */
data class GetadswitchResultBean(
    val adSwitch: String? = null,
    val privacySwitch: String? = null,
    val natureAdSwitch: String? = null,
    val hardwareInfo: String? = null,
    val privacyId: String? = null,
    val isBlacklist: String? = null,
    val isMonitor: String? = null
)
