/*
 * Shows a toast with the string in the shared reference, read at call time, so the reference must
 * be filled before invoking.
 */
package tasks

import android.content.Context
import toast.MessageToaster
import kotlin.jvm.internal.Ref

internal class ShowToastAction(private val context: Context, private val messageRef: Ref.ObjectRef<String>) {
    operator fun invoke() {
        MessageToaster.makeText(context, messageRef.element).show()
    }
}
