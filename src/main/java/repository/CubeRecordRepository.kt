package repository

import android.content.Context

/** Screen metrics helper (the status bar spacer of fragments and the web page). */
object CubeRecordRepository {
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Float {
        val res = context?.resources ?: return 0f
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimension(id) else 0f
    }
}
