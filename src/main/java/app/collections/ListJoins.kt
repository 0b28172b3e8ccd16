package app.collections

object ListJoins {
    /** joinToString with nullable prefix, postfix and transform (null takes the default); mask marks those defaults. */
    @JvmStatic
    fun join(list: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
             transform: ((Any?) -> CharSequence)?, mask: Int): String =
        list.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
