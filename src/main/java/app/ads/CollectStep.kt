package app.ads

import app.channel.ProducerHandle
import app.coroutine.step.StepContinuation

/** The continuation of AdEventHandler.collectCallbackFlow: the producer it runs with. */
class CollectStep(val handler: AdEventHandler, completion: StepContinuation) : StepContinuation(completion) {
    lateinit var scope: ProducerHandle
}
