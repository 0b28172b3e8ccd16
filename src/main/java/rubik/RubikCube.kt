package rubik

import model.RubikColor
import kotlin.random.Random

/**
 * The cube the solve screens hold: six faces as the app's net draws them (yellow front, red up above it, green left,
 * blue right, orange down below it, white back below down, so back is turned half round against the solver's view).
 * normalize reads the faces, validate decides whether a real cube has them, refresh solves, and update writes the text
 * that callers show as prefix + Arrays.toString(colors) + suffix + note.
 */
class RubikCube {
    val upFace = CubeFace()
    val rightFace = CubeFace()
    val frontFace = CubeFace()
    val downFace = CubeFace()
    val leftFace = CubeFace()
    val backFace = CubeFace()
    var prefix = ""
    var colors: Array<String> = emptyArray()
    var suffix = ""
    var note = ""
    private val faces = arrayOf(upFace, rightFace, frontFace, downFace, leftFace, backFace)
    private var codes = IntArray(54)
    private var cubie: TwoPhaseSolver.Cubie? = null
    private var error: String? = null
    private var solution: List<String> = emptyList()

    /** Cell of solver face f, facelet k, as the net holds it. */
    private fun cellIndex(f: Int, k: Int) = if (f == 5) 8 - k else k

    private fun read() = IntArray(54) { faces[it / 9][cellIndex(it / 9, it % 9)] }

    private fun write(c: IntArray) {
        for (i in 0 until 54) faces[i / 9][cellIndex(i / 9, i % 9)] = c[i]
    }

    fun reset() {
        write(IntArray(54) { SOLVED[it / 9].index })
        prefix = ""; colors = emptyArray(); suffix = ""; note = ""
        error = null; cubie = null; solution = emptyList()
    }

    /** 25 random face turns, no face twice in a row. */
    fun randomScramble(): String {
        val moves = ArrayList<Int>()
        while (moves.size < 25) {
            val m = Random.nextInt(18)
            if (moves.isEmpty() || m / 3 != moves.last() / 3) moves.add(m)
        }
        return moves.joinToString(" ") { TwoPhaseSolver.moveName(it) }
    }

    fun applyScramble(scramble: String) {
        var c = read()
        for (token in scramble.split(' ').filter { it.isNotEmpty() }) {
            val m = TwoPhaseSolver.moveOf(token)
            val to = TwoPhaseSolver.FACELET_MOVE[m / 3]
            repeat(m % 3 + 1) {
                val next = c.copyOf()
                for (i in 0 until 54) next[to[i]] = c[i]
                c = next
            }
        }
        write(c)
    }

    fun normalize() {
        codes = read()
    }

    fun validate(): Boolean {
        cubie = null
        error = try {
            val counts = codes.groupBy { it }
            require(codes.none { it == 0 } && counts.size == 6 && counts.values.all { it.size == 9 }) { BAD_COUNT }
            val centers = IntArray(6) { codes[it * 9 + 4] }
            require(centers.distinct().size == 6) { BAD_CENTERS }
            cubie = TwoPhaseSolver.cubieOf(IntArray(54) { centers.indexOf(codes[it]) })
            null
        } catch (e: IllegalArgumentException) {
            e.message
        }
        return error == null
    }

    fun refresh() {
        solution = cubie?.let { TwoPhaseSolver.solve(it) } ?: emptyList()
    }

    fun update() {
        if (error != null) {
            prefix = "无效的魔方形态，黄红绿橙白蓝各色块数："
            colors = RubikColor.values().filter { it != RubikColor.NONE }
                .map { c -> codes.count { it == c.index }.toString() }.toTypedArray()
            suffix = "\n"
            note = "$error，请再次确定魔方颜色！"
        } else {
            prefix = "还原公式（共${solution.size}步）："
            colors = solution.toTypedArray()
            suffix = "\n"
            note = if (solution.isEmpty()) "魔方已是还原状态" else "黄色中心朝前、红色中心朝上握好魔方，依次转动"
        }
    }

    companion object {
        /** Centre colour of each solver face U R F D L B. */
        val SOLVED = arrayOf(RubikColor.Red, RubikColor.Blue, RubikColor.Yellow, RubikColor.Orange, RubikColor.Green, RubikColor.White)
        const val BAD_COUNT = "每种颜色须正好9块"
        const val BAD_CENTERS = "六个中心块颜色须各不相同"
    }
}
