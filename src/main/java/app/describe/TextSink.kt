/*
 * Each append returns a TextSink, so calls can be chained one after another.
 */
package app.describe

/** Collects a description. */
interface TextSink {
    fun appendArgs(separator: String, rest: List<*>): TextSink

    fun appendString(text: String): TextSink

    fun appendValue(value: Any?): TextSink

    fun appendDescribable(describable: Describable): TextSink
}
