package app.coroutine

import kotlin.coroutines.CoroutineContext

/** A continuation: where a suspended step goes on, with its context. */
interface Resumable {
    val context: CoroutineContext
}
