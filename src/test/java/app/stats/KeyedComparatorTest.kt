/*
 * Checks KeyedComparator, whose integer key picks what is compared: file modification times,
 * CubeRecordBean time or createTime in either direction, method names, and entry counts. Each
 * expected order is a worked example of one key.
 */
package app.stats

import app.entries.CountedEntry
import app.reflection.MethodEntry
import com.belvoro.mfjx.beans.CubeRecordBean
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class KeyedComparatorTest {
    private fun record(time: Long, created: Long) = CubeRecordBean().apply { this.time = time; createTime = created }

    @Test
    fun filesOrderByModificationTimeAndNullsGoLast() {
        // A directory made unique by nanoTime keeps runs apart; the two files get modification
        // times of one million and nine billion milliseconds.
        val dir = File(System.getProperty("java.io.tmpdir"), "kc" + System.nanoTime()).apply { mkdirs() }
        val old = File(dir, "old").apply { writeText("o"); setLastModified(1_000_000L) }
        val new = File(dir, "new").apply { writeText("n"); setLastModified(9_000_000_000L) }
        assertEquals(listOf(old, new), listOf(new, old).sortedWith(KeyedComparator(0)))
        assertEquals(-1, KeyedComparator(4).compare(old, new))
        // A null compared against a file gives 1, so nulls sort after files.
        assertEquals(1, KeyedComparator(4).compare(null, new))
        dir.deleteRecursively()
    }

    @Test
    fun recordsOrderByTimeAndCreationTimeBothWays() {
        // Times 10, 30, 20 and creation times 300, 100, 200 run in different orders, so sorting by
        // time and sorting by createTime give different lists.
        val a = record(time = 10, created = 300)
        val b = record(time = 30, created = 100)
        val c = record(time = 20, created = 200)
        val all = listOf(a, b, c)
        assertEquals(listOf(b, c, a), all.sortedWith(KeyedComparator(5)))  // time, slowest first
        assertEquals(listOf(a, c, b), all.sortedWith(KeyedComparator(8)))  // time, fastest first
        assertEquals(listOf(a, c, b), all.sortedWith(KeyedComparator(6)))  // createTime, newest first
        assertEquals(listOf(b, c, a), all.sortedWith(KeyedComparator(7)))  // createTime, oldest first
    }

    @Test
    fun membersOrderByNameAndEntriesByCount() {
        val methods = listOf(String::class.java.getMethod("trim"), String::class.java.getMethod("length"))
        assertEquals(listOf("length", "trim"), methods.sortedWith(KeyedComparator(12)).map { it.name })
        val entries = methods.map { m -> MethodEntry().apply { method = m } }
        assertEquals(listOf("length", "trim"), entries.sortedWith(KeyedComparator(99)).map { it.method.name })

        fun entry(count: Int, index: Int) = CountedEntry().apply { this.count = count; this.index = index }
        // Count 5 sorts before count 1, and the two count-5 entries come out as index 1 then 2,
        // the reverse of their input order, so ties go by ascending index.
        val sorted = listOf(entry(1, 0), entry(5, 2), entry(5, 1)).sortedWith(KeyedComparator(14))
        assertEquals(listOf(1, 2, 0), sorted.map { it.index })
    }
}
