package com.valsazo.http.base.tool.lib_hlyj_base.utils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/** Keeps whole objects in MMKV as Gson JSON. */
object MMKVUtils {
    private val gson = Gson()

    /** Stores value under key; null removes the key. */
    @JvmStatic
    fun saveObject(key: String, value: Any?) {
        MMKV.defaultMMKV().encode(key, value?.let { gson.toJson(it) })
    }

    /** The object stored under key, or null when none is stored. */
    @JvmStatic
    fun <T> getObject(key: String, type: Class<T>): T? =
        MMKV.defaultMMKV().decodeString(key, null)?.let { gson.fromJson(it, type) }
}
