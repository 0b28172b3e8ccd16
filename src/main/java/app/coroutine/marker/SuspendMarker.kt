package app.coroutine.marker

object SuspendMarker {
    /** Returned by a step that suspended. */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
