package com.valsazo.http.base.tool.lib_hlyj_base.bean

/** Body of the identity update. */
data class UpdateuseridBean(
    val oaid: String,
    val hardwareInfo: String,
    val m_appid: String,
    val android_id: String,
    val imei: String
)
