/*
 * Runs all of DelayedSolveLoopAction's rounds on the IO dispatcher. Only after they finish does it
 * call NotifyDoneAction with onDone on the main thread. If a round throws, the done notification
 * is not reached.
 */
package tasks

import app.listeners.ActivityInvokeCallback
import app.listeners.ActivityStateProvider
import com.belvoro.mfjx.viewmodel.ProgramListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RunSolveSequenceAction(
    private val count: Int,
    private val viewModel: ProgramListViewModel,
    private val callback: ActivityInvokeCallback,
    private val onDone: ActivityStateProvider
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        withContext(Dispatchers.IO) { DelayedSolveLoopAction(count, viewModel, callback).invoke() }
        withContext(Dispatchers.Main) { NotifyDoneAction(onDone).invoke() }
    }
}
