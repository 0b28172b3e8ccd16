/*
 * Runs on the main thread after FillStateMapAction. It hands the updater both the filled
 * faceColors map and a summary built from the cube's prefix, colors array, suffix and note.
 */
package tasks

import app.listeners.RandomContentUpdater
import com.belvoro.mfjx.viewmodel.RandomViewModel
import java.util.Arrays

internal class NotifyStateAction(private val callback: RandomContentUpdater, private val viewModel: RandomViewModel) {
    operator fun invoke() {
        val faceColors = viewModel.faceColors
        val cube = viewModel.cube
        val result = cube.prefix + Arrays.toString(cube.colors) + cube.suffix + cube.note
        callback.invoke(faceColors, result)
    }
}
