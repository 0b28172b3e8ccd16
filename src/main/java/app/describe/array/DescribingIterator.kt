package app.describe.array

import app.describe.Describable

/** Turns each value of source into a Describable that writes it as a value. */
class DescribingIterator : Iterator<Describable> {
    lateinit var source: Iterator<*>

    override fun hasNext(): Boolean = source.hasNext()

    override fun next(): Describable {
        val value = source.next()
        return object : Describable {
            override fun describeTo(sink: app.describe.TextSink) {
                sink.appendValue(value)
            }
        }
    }
}
