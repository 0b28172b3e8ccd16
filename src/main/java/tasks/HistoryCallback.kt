package tasks

import app.listeners.ActivityInvokeCallback
import model.ProgramData

/** Hands one finished solution row to the list screen. */
internal class HistoryCallback(private val callback: ActivityInvokeCallback, private val data: ProgramData) {
    operator fun invoke() = callback.invoke(data)
}
