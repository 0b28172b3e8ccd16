package tasks

import app.listeners.ActivityStateProvider

/** Tells the list screen that every solution has arrived. */
internal class NotifyDoneAction(private val onDone: ActivityStateProvider) {
    operator fun invoke() {
        onDone.invoke()
    }
}
