package app.runtime

import app.coroutine.Resumable
import app.coroutine.step.StepContinuation
import kotlin.coroutines.CoroutineContext

/** The scope a block runs in: its caller's continuation with the given context. */
class ScopedTask(completion: Resumable, private val scopeContext: CoroutineContext) : StepContinuation(completion) {
    override val context: CoroutineContext
        get() = scopeContext
}
