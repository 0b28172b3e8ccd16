/*
 * Scrambles the view model's cube and records each face's colours in the shared faceColors map
 * under keys "1" to "6". It then recomputes the cube and reports through NotifyStateAction on the
 * main thread. LaunchFillStateAction runs it on the IO dispatcher.
 */
package tasks

import app.listeners.RandomContentUpdater
import com.belvoro.mfjx.viewmodel.RandomViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FillStateMapAction(private val target: RandomContentUpdater, private val viewModel: RandomViewModel) {
    suspend operator fun invoke() {
        val cube = viewModel.cube
        cube.reset()
        cube.applyScramble(cube.randomScramble())
        val faceColors = viewModel.faceColors
        // Colours are captured right after the scramble, before normalize and the later calls. The
        // keys map to faces in the same order ValidateAndApplyFacesAction reads them.
        faceColors["1"] = viewModel.colorsOf(cube.frontFace)
        faceColors["2"] = viewModel.colorsOf(cube.upFace)
        faceColors["3"] = viewModel.colorsOf(cube.leftFace)
        faceColors["4"] = viewModel.colorsOf(cube.downFace)
        faceColors["5"] = viewModel.colorsOf(cube.backFace)
        faceColors["6"] = viewModel.colorsOf(cube.rightFace)
        cube.normalize()
        cube.validate()
        cube.refresh()
        cube.update()
        withContext(Dispatchers.Main) { NotifyStateAction(target, viewModel).invoke() }
    }
}
