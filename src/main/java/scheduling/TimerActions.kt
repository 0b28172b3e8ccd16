package scheduling

import android.util.Log

object TimerActions {
    /** A tick of a timer task that carries no view model: logs the message under its tag. */
    @JvmStatic
    fun onTick(tag: String, message: String) {
        Log.d(tag, message)
    }
}
