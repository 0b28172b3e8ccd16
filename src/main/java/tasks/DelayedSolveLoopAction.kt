/*
 * Runs count rounds. Each round scrambles the view model's cube, recomputes it and packs the
 * cube's text summary into a ProgramData with a random step value. After a blocking pause, the
 * record goes to HistoryCallback on the main thread. The sleep means callers must run this off the
 * main thread.
 */
package tasks

import app.listeners.ActivityInvokeCallback
import com.belvoro.mfjx.viewmodel.ProgramListViewModel
import java.util.Arrays
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ProgramData

internal class DelayedSolveLoopAction(
    private val count: Int,
    private val viewModel: ProgramListViewModel,
    private val callback: ActivityInvokeCallback
) {
    suspend operator fun invoke() {
        repeat(count) {
            val cube = viewModel.cube
            cube.reset()
            cube.applyScramble(cube.randomScramble())
            cube.normalize()
            cube.validate()
            cube.refresh()
            cube.update()
            // Random.nextInt(18) gives 0..17, so steps ranges from 15 to 32.
            val steps = Random.nextInt(18) + 15
            val programData = ProgramData()
            programData.content = ""
            programData.value = steps
            programData.content = cube.prefix + Arrays.toString(cube.colors) + cube.suffix + cube.note
            // Thread.sleep blocks the worker thread for 800..1299 ms in each round rather than
            // suspending.
            Thread.sleep((Random.nextInt(500) + 800).toLong())
            withContext(Dispatchers.Main) { HistoryCallback(callback, programData).invoke() }
        }
    }
}
