package appcontext

import android.content.Context

/** The application context, set by MyApplication.onCreate, and the network type cached with it. */
object AppContextHolder {
    lateinit var context: Context

    /** Network type text, read once and kept for later events. */
    var networkType: String? = null

    val instance: AppContextHolder
        get() = this
}
