/*
 * Pairs a host dispatcher with a task; dispose removes that task's pending callbacks from the
 * host's handler, so a scheduled run that has not started is dropped.
 */
package app.crash;

import app.tasks.Disposable;
import app.tasks.Task;

/**
 * 移除延时回调的句柄。
 */
public final class CallbackDisposable implements Disposable {
    public final HandlerDispatcher host;
    public final Task task;

    public CallbackDisposable(HandlerDispatcher host, Task task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public final void dispose() {
        host.handler.removeCallbacks(task);
    }
}
