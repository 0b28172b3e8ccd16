package prefs

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder

/**
 * The app's flags and settings ("is_agreement", "is_used_tabN", "app_process" …), kept in the
 * SharedPreferences file [NAME]. Each holder reads the same file, so a value put through one is
 * seen by every later one.
 */
class AppPrefsHolder(context: Context) {

    val prefs = Store(context.getSharedPreferences(NAME, Context.MODE_PRIVATE))

    /** The flag, false when unset. */
    fun getBoolean(key: String): Boolean = prefs.sp.getBoolean(key, false)

    fun readFlag(key: String): Boolean = getBoolean(key)

    fun hasFlag(key: String): Boolean = getBoolean(key)

    fun putBoolean(key: String, value: Boolean) = prefs.put(key, value)

    /** The app mode the start flow chose ("0" no ads, "1", "2"), read back as "app_process". */
    fun setAppMode(mode: String) = prefs.put("app_process", mode)

    class Store(val sp: SharedPreferences) {
        fun getString(key: String, def: String?): String? = sp.getString(key, def)

        fun put(key: String, value: Any) {
            val editor = sp.edit()
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                else -> editor.putString(key, value.toString())
            }
            editor.apply()
        }

        fun remove(key: String) = sp.edit().remove(key).apply()
    }

    companion object {
        const val NAME = "app_prefs"

        @JvmStatic
        fun getInstance(): AppPrefsHolder = AppPrefsHolder(AppContextHolder.context)

        fun getAppPrefs(): AppPrefsHolder = getInstance()

        fun getPrefs(): Store = getInstance().prefs

        @get:JvmName("defaultPrefs")
        val prefs: Store
            get() = getInstance().prefs
    }
}
