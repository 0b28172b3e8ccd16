/*
 * Checks the hand-entered face map, then writes it into the view model's cube and reports. A first
 * pass stops at the first null or NONE cell and shows a toast on the main thread. Otherwise each
 * key "1" to "6" selects a face whose nine cells receive colour indexes. The cube is then
 * recomputed before SendSummaryAction runs on the main thread.
 */
package tasks

import android.content.Context
import app.listeners.ActivityInvokeCallback
import com.belvoro.mfjx.viewmodel.HandsInputViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rubik.CubeFace
import model.RubikColor

internal class ValidateAndApplyFacesAction(
    private val viewModel: HandsInputViewModel,
    private val faceMap: LinkedHashMap<String, List<RubikColor?>?>,
    private val context: Context,
    private val callback: ActivityInvokeCallback
) {
    suspend operator fun invoke() {
        val cube = viewModel.cube
        // Reset happens before validation, so rejected input still leaves the cube reset but
        // unfilled.
        cube.reset()
        val message = Ref.ObjectRef<String>()
        message.element = ""
        // Any missing or unset cell rejects the whole input
        outer@ for (value in faceMap.values) {
            // A null face list is skipped here rather than rejected. The copy loop below then
            // writes 0 into all nine of that face's cells.
            if (value == null) continue
            for (color in value) {
                if (color == null || color == RubikColor.NONE) {
                    message.element = "请填满所有面"
                    break@outer
                }
            }
        }
        // An empty message means every listed cell passed, so the toast and early return happen
        // only on a bad cell.
        if (message.element.isNotEmpty()) {
            withContext(Dispatchers.Main) { ShowToastAction(context, message).invoke() }
            return
        }

        var targetFace: CubeFace? = null
        for ((key, colors) in faceMap) {
            // An unknown key keeps the previous face, so its colours overwrite that face again.
            // Before any known key, targetFace stays null and the entry is skipped.
            targetFace = when (key) {
                "1" -> cube.frontFace
                "2" -> cube.upFace
                "3" -> cube.leftFace
                "4" -> cube.downFace
                "5" -> cube.backFace
                "6" -> cube.rightFace
                else -> targetFace
            }
            if (targetFace != null) {
                // get(index) needs each non-null list to hold at least nine entries, or it throws.
                // Each cell stores its colour's index, and a null list yields 0.
                val cells = IntArray(9) { index -> colors?.get(index)?.index ?: 0 }
                targetFace.cell0 = cells[0]
                targetFace.cell1 = cells[1]
                targetFace.cell2 = cells[2]
                targetFace.cell3 = cells[3]
                targetFace.cell4 = cells[4]
                targetFace.cell5 = cells[5]
                targetFace.cell6 = cells[6]
                targetFace.cell7 = cells[7]
                targetFace.cell8 = cells[8]
            }
        }

        // This is the same recompute sequence the other tasks run after changing the cube; the
        // summary below reads its result.
        cube.normalize()
        cube.validate()
        cube.refresh()
        cube.update()
        withContext(Dispatchers.Main) { SendSummaryAction(callback, viewModel).invoke() }
    }
}
