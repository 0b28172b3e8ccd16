package guard

import android.os.SystemClock

/** Tells a tap that follows the previous one within 500 ms. */
object DoubleClickGuard {
    private var lastClick: Long? = null

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastClick.let { it != null && now - it in 0 until 500 }
        if (!fast) lastClick = now
        return fast
    }
}
