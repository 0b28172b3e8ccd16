package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts a suspending action in a scope; flags bit 0 set means the context argument is left out. */
object CoroutineLauncher {
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend () -> Unit, flags: Int): Job =
        scope.launch(if (flags and 1 != 0 || context == null) EmptyCoroutineContext else context) { block() }
}
