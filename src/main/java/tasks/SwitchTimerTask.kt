/*
 * A TimerTask whose tick depends on kind. Kind 0 treats payload as a TimerViewModel, adds 10 to
 * its elapsed value and passes the new total to callback as a (Long) -> Unit. Any other kind casts
 * payload and callback to String for TimerActions.onTick.
 */
package tasks

import android.util.Log
import debug.DebugConfig
import com.belvoro.mfjx.viewmodel.TimerViewModel
import scheduling.TimerActions
import java.util.TimerTask

internal class SwitchTimerTask(
    private val kind: Int,
    private val payload: Any,
    private val callback: Any
) : TimerTask() {
    override fun run() {
        when (kind) {
            0 -> {
                val vm = payload as TimerViewModel
                val message = "计时器任务执行: " + vm.count
                if (DebugConfig.enabled) {
                    Log.d("BaseLog", message)
                }
                // Each tick adds a fixed 10, so elapsed goes 0, 10, 20 and so on.
                vm.elapsed += 10L
                (callback as (Long) -> Unit).invoke(vm.elapsed)
            }
            else -> {
                TimerActions.onTick(payload as String, callback as String)
            }
        }
    }
}
