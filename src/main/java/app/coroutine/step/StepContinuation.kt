package app.coroutine.step

import app.coroutine.Resumable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A step machine's continuation: the label of the next step and the result it resumes with. */
abstract class StepContinuation(val completion: Resumable?) : Resumable {
    var label = 0
    var result: Any? = null

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext
}
