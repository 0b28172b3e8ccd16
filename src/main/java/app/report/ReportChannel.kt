package app.report

import android.content.Context
import app.debug.MessageDispatcher
import app.gate.EventStore

object ReportChannel {
    /** Makes sure the analytics agent knows the app context before events reach it. */
    @JvmStatic
    fun ensureStarted(context: Context?) {
        MessageDispatcher.initContext(context)
        EventStore.getInstance(context)
    }
}
