package com.valsazo.http.base.tool.lib_hlyj_base.net

/** The backend's package lists; each entry's dictValue is a package name. */
data class AppRiskConfigBean(val blackList: List<DictItem>? = null, val whiteList: List<DictItem>? = null) {
    data class DictItem(val dictValue: String = "")
}
