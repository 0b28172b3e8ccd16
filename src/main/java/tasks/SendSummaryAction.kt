/*
 * Builds the cube's text summary and passes it to the callback. ValidateAndApplyFacesAction calls
 * it on the main thread once the entered faces have been applied.
 */
package tasks

import app.listeners.ActivityInvokeCallback
import com.belvoro.mfjx.viewmodel.HandsInputViewModel
import java.util.Arrays

internal class SendSummaryAction(private val callback: ActivityInvokeCallback, private val viewModel: HandsInputViewModel) {
    operator fun invoke() {
        val cube = viewModel.cube
        val result = cube.prefix + Arrays.toString(cube.colors) + cube.suffix + cube.note
        callback.invoke(result)
    }
}
