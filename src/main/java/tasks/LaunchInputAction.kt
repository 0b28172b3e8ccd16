/*
 * Shifts ValidateAndApplyFacesAction onto the IO dispatcher, passing the face map, context and
 * callback through. The validation step switches back to the main thread itself for its toast or
 * summary callback.
 */
package tasks

import android.content.Context
import app.listeners.ActivityInvokeCallback
import com.belvoro.mfjx.viewmodel.HandsInputViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.RubikColor

internal class LaunchInputAction(
    private val viewModel: HandsInputViewModel,
    private val faceMap: LinkedHashMap<String, List<RubikColor?>?>,
    private val context: Context,
    private val callback: ActivityInvokeCallback
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { ValidateAndApplyFacesAction(viewModel, faceMap, context, callback).invoke() }
    }
}
