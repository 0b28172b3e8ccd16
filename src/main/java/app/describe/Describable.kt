package app.describe

/** Something that writes its own description. */
interface Describable {
    fun describeTo(sink: TextSink)
}
