/*
 * A java.util.TimerTask that moves the view model's count by one on each tick, up or down as the
 * provider answers. It cancels the view model's timer once the count reaches 0 or 150. At that
 * point onLimit gets true for the top limit and false for the bottom; otherwise onChange gets the
 * new count.
 */
package tasks

import android.util.Log
import app.listeners.ActivityStateProvider
import debug.DebugConfig
import com.belvoro.mfjx.viewmodel.TimerViewModel
import java.util.TimerTask

internal class CountdownTimerTask(
    private val viewModel: TimerViewModel,
    private val directionSupplier: ActivityStateProvider,
    private val onLimit: (Boolean) -> Unit,
    private val onChange: (Int) -> Unit
) : TimerTask() {
    override fun run() {
        val message = "计时器任务执行: " + viewModel.count
        if (DebugConfig.enabled) {
            Log.d("BaseLog", message)
        }
        // The provider's result is cast to Boolean, and true counts up. For example, 149 going up
        // becomes 150, which cancels the timer and calls onLimit(true).
        val increase = directionSupplier.invoke() as Boolean
        if (increase) viewModel.count += 1 else viewModel.count -= 1
        val current = viewModel.count
        // Stop once the count leaves the open range (0, 150)
        if (current >= 150 || current <= 0) {
            viewModel.timer?.cancel()
            onLimit.invoke(viewModel.count >= 150)
        } else {
            onChange.invoke(current)
        }
    }
}
