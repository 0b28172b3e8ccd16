package app.flow

import app.ads.AdEventHandler
import app.ads.FlowSink
import app.channel.ProducerJob
import app.coroutine.step.StepContinuation

/** The block a type-0 source runs in its scope: the callback flow with a new producer. */
class CollectBlock(val sink: FlowSink, val source: AdEventHandler, val extra: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, completion: Any?): Any? =
        source.collectCallbackFlow(ProducerJob(), completion as StepContinuation)
}
