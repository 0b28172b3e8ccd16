package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication

/** The base module's key-value store: SharedPreferences of the running application. */
class BaseModuleSpUtils private constructor() {

    private val sp: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences("base_module_sp", Context.MODE_PRIVATE)

    /** The stored text, or "" when none is stored. */
    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    /** The stored list, or an empty one. */
    fun getStringList(key: String): List<String> =
        sp.getString(key, null)?.let { Gson().fromJson(it, Array<String>::class.java).toList() } ?: emptyList()

    fun putStringList(key: String, list: List<String>) = sp.edit().putString(key, Gson().toJson(list)).apply()

    companion object {
        private val instance = BaseModuleSpUtils()

        @JvmStatic
        fun getInstance(): BaseModuleSpUtils = instance
    }
}
