package app.base

/** The result of a step that finished without a value. */
object Done {
    @JvmField
    val VALUE: Any = Unit
}
