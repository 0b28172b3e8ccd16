package app.threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Numbered worker threads for AdEventHandler's pool (type 4). */
class WorkerFactory : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(task: Runnable): Thread = Thread(task, "worker-" + count.incrementAndGet())
}
