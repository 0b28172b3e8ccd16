package util

import android.content.Context
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication

/**
 * The "seq" counter of the log records: each call adds step and returns the new value, kept in the
 * app's "seq" preferences so it keeps counting across starts.
 */
object SeqGenerator {
    @JvmStatic
    @Synchronized
    fun nextSeq(step: Int, key: String): Int {
        val prefs = BaseApplication.instance.getSharedPreferences("seq", Context.MODE_PRIVATE)
        val next = prefs.getInt(key, 0) + step
        prefs.edit().putInt(key, next).apply()
        return next
    }
}
