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
        // Face colours are captured right after scrambling, before normalize and the later steps
        // run.
        val fm = viewModel.faceColors
        // The keys follow the same "1" to "6" face order that ValidateAndApplyFacesAction reads.
        fm["1"] = viewModel.colorsOf(cube.frontFace)
        fm["2"] = viewModel.colorsOf(cube.upFace)
        fm["3"] = viewModel.colorsOf(cube.leftFace)
        fm["4"] = viewModel.colorsOf(cube.downFace)
        fm["5"] = viewModel.colorsOf(cube.backFace)
        fm["6"] = viewModel.colorsOf(cube.rightFace)
        cube.normalize()
        cube.validate()
        cube.refresh()
        cube.update()
        withContext(Dispatchers.Main) { NotifyStateAction(target, viewModel).invoke() }
    }
}
