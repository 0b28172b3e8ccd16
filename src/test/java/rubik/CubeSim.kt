package rubik

import model.RubikColor
import kotlin.random.Random

/**
 * Test model of a real cube, independent of the solver: 54 stickers in space, turned by rotating them.
 * Faces are the net's keys: 1 front (yellow), 2 up (red), 3 left (green), 4 down (orange), 5 back (white, drawn below down), 6 right (blue).
 */
class CubeSim {
    private val stickers = ArrayList<IntArray>() // x, y, z, normal x, y, z, colour index

    init {
        for (key in 1..6) for (k in 0 until 9) stickers.add(place(key, k) + intArrayOf(CENTRES[key - 1].index))
    }

    private fun place(key: Int, k: Int): IntArray {
        val r = k / 3
        val c = k % 3
        return when (key) {
            1 -> intArrayOf(c - 1, 1 - r, 1, 0, 0, 1)
            2 -> intArrayOf(c - 1, 1, r - 1, 0, 1, 0)
            3 -> intArrayOf(-1, 1 - r, c - 1, -1, 0, 0)
            4 -> intArrayOf(c - 1, -1, 1 - r, 0, -1, 0)
            5 -> intArrayOf(c - 1, r - 1, -1, 0, 0, -1)
            else -> intArrayOf(1, 1 - r, 1 - c, 1, 0, 0)
        }
    }

    /** A clockwise quarter turn about axis n, seen from its tip: v' = -(n x v) + n (n . v). */
    private fun rotate(n: IntArray, s: IntArray, o: Int) {
        val x = s[o]; val y = s[o + 1]; val z = s[o + 2]
        val d = n[0] * x + n[1] * y + n[2] * z
        s[o] = -(n[1] * z - n[2] * y) + n[0] * d
        s[o + 1] = -(n[2] * x - n[0] * z) + n[1] * d
        s[o + 2] = -(n[0] * y - n[1] * x) + n[2] * d
    }

    fun turn(move: String) {
        val n = AXES.getValue(move[0])
        repeat(when (move.drop(1)) { "" -> 1; "2" -> 2; "'" -> 3; else -> error(move) }) {
            for (s in stickers) if (s[0] * n[0] + s[1] * n[1] + s[2] * n[2] == 1) { rotate(n, s, 0); rotate(n, s, 3) }
        }
    }

    fun scramble(random: Random) = apply { repeat(30) { turn("URFDLB"[random.nextInt(6)] + listOf("", "2", "'")[random.nextInt(3)]) } }

    fun face(key: Int): List<Int> = (0 until 9).map { k ->
        val p = place(key, k)
        stickers.first { s -> (0..5).all { s[it] == p[it] } }[6]
    }

    fun faceMap() = LinkedHashMap<String, List<RubikColor>>().also { m -> for (key in 1..6) m["$key"] = face(key).map { RubikColor.of(it) } }

    /** Paints the stickers with a net's colours, keys "1".."6" as above. */
    fun load(map: Map<String, List<RubikColor>?>) = apply {
        for (key in 1..6) for (k in 0 until 9) {
            val p = place(key, k)
            stickers.first { s -> (0..5).all { s[it] == p[it] } }[6] = map.getValue("$key")!![k].index
        }
    }

    fun solved() = (1..6).all { face(it).distinct().size == 1 }

    /** Applies the moves listed between [ and ] in a solve text. */
    fun applyText(text: String) = apply { movesOf(text).forEach { turn(it) } }

    companion object {
        val CENTRES = listOf(RubikColor.Yellow, RubikColor.Red, RubikColor.Green, RubikColor.Orange, RubikColor.White, RubikColor.Blue)
        private val AXES = mapOf(
            'F' to intArrayOf(0, 0, 1), 'U' to intArrayOf(0, 1, 0), 'L' to intArrayOf(-1, 0, 0),
            'D' to intArrayOf(0, -1, 0), 'B' to intArrayOf(0, 0, -1), 'R' to intArrayOf(1, 0, 0)
        )

        fun movesOf(text: String) = text.substringAfter('[').substringBefore(']').split(", ").filter { it.isNotEmpty() }
    }
}
