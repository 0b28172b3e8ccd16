/*
 * Reads a three-line string through LineIterator: the empty middle line is kept and the final
 * newline adds no line. The test passes only if next() after the end throws
 * NoSuchElementException.
 */
package app.reader

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import util.ReaderHolder
import java.io.BufferedReader
import java.io.StringReader

class LineIteratorTest {
    @Test(expected = NoSuchElementException::class)
    fun yieldsEachLineThenEnds() {
        val lines = LineIterator(ReaderHolder(BufferedReader(StringReader("R U R'\n\nF2\n"))))
        assertEquals(listOf("R U R'", "", "F2"), lines.asSequence().toList())
        assertFalse(lines.hasNext())
        lines.next()
    }
}
