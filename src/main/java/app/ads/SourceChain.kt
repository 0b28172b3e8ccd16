package app.ads

import app.coroutine.Resumable

/** An upstream flow that a source hands its collection on to. */
interface SourceChain {
    fun runSuspend(sink: FlowSink, continuation: Resumable): Any?
}
