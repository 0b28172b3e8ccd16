/*
 * Turns the reader held by ReaderHolder into a String iterator. hasNext reads one line ahead and
 * buffers it, and next hands that line out and clears the buffer, so repeated hasNext calls never
 * skip lines.
 */
package app.reader

import util.ReaderHolder
import java.io.BufferedReader
import java.util.NoSuchElementException

class LineIterator(val reader: ReaderHolder) : Iterator<String> {
    private var nextLine: String? = null
    private var eof = false

    override fun hasNext(): Boolean {
        if (nextLine == null && !eof) {
            nextLine = (reader.source as BufferedReader).readLine()
            if (nextLine == null) eof = true
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val ret = nextLine
        nextLine = null
        return ret!!
    }
}
