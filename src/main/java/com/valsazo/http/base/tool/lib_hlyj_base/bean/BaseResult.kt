package com.valsazo.http.base.tool.lib_hlyj_base.bean

/** Envelope of every backend reply; only status 200 counts as success. */
data class BaseResult<T>(val status: Int = 0, val msg: String? = null, val data: T? = null)
