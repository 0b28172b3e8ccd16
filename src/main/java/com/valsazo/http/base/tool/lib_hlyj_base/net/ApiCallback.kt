package com.valsazo.http.base.tool.lib_hlyj_base.net

/**
 * Result of a backend call. Declared `in T`, so a callback taking any reply (ApiCallback<Any?>)
 * serves wherever a typed one is asked for.
 */
interface ApiCallback<in T> {
    fun onSuccess(result: T)
    fun onFailure(msg: String)
    fun onFinish()
}
