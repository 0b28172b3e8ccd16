/*
 * A suspend function object that moves FillStateMapAction onto the IO dispatcher.
 * FillStateMapAction then returns to the main thread itself to notify.
 */
package tasks

import app.listeners.RandomContentUpdater
import com.belvoro.mfjx.viewmodel.RandomViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LaunchFillStateAction(
    private val target: RandomContentUpdater,
    private val viewModel: RandomViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        withContext(Dispatchers.IO) { FillStateMapAction(target, viewModel).invoke() }
    }
}
