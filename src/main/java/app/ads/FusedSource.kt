package app.ads

import app.coroutine.Resumable

/** A flow that runs its collection into a sink as a suspending step. */
interface FusedSource {
    fun runSuspend(sink: FlowSink, continuation: Resumable): Any?
}
