package app.track

import android.content.Context
import app.debug.SharedInstance
import app.dispatch.MessageQueue
import app.report.ReportChannels
import org.json.JSONObject

object EventDispatcher {
    /** Queues the event for the analytics agent under the message code what (4355: custom event). */
    @JvmStatic
    fun dispatch(context: Context?, what: Int, channel: ReportChannels, event: JSONObject) {
        MessageQueue.send(context, what, SharedInstance.instance, event)
    }
}
