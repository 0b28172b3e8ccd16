package app.result

object ResultChecks {
    /** A step resumed with a failure (a Throwable) rethrows it. */
    @JvmStatic
    fun throwIfFailed(result: Any?) {
        if (result is Throwable) throw result
    }
}
