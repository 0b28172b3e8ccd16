package oaid

/** Whether this process has already started its one-off OAID request. */
object OaidInitGuard {
    @Volatile
    var initialized = false
}
