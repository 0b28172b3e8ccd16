package com.valsazo.http.base.tool.lib_hlyj_base.utils

import com.google.gson.Gson

object JsonUtil {
    /** A JSON object or array text as its parsed value; any other text as {"msg": text}. */
    @JvmStatic
    fun parseStringToJsonWithMsg(msg: String): Any {
        val parsed = try {
            Gson().fromJson(msg, Any::class.java)
        } catch (e: Exception) {
            null
        }
        return if (parsed is Map<*, *> || parsed is List<*>) parsed!! else mapOf("msg" to msg)
    }
}
