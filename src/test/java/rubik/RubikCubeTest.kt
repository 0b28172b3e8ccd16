/*
 * Checks RubikCube's solver and scrambler against CubeSim, which turns a cube by rotating its
 * stickers in space. load copies a simulated cube into RubikCube's faces in the key order front,
 * up, left, down, back, right. run calls normalize, validate, refresh and update in that order,
 * then joins prefix, the colour array, suffix and note into the text the tests read. A solution is
 * checked by replaying the moves between its brackets on the simulator.
 */
package rubik

import java.util.Arrays
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RubikCubeTest {
    private val cube = RubikCube()

    private fun load(sim: CubeSim) {
        // The list order matches CubeSim keys 1 to 6, so index i reads face key i + 1.
        val faces = listOf(cube.frontFace, cube.upFace, cube.leftFace, cube.downFace, cube.backFace, cube.rightFace)
        faces.forEachIndexed { i, f -> sim.face(i + 1).forEachIndexed { k, v -> f[k] = v } }
    }

    private fun run(): String {
        cube.normalize(); cube.validate(); cube.refresh(); cube.update()
        return cube.prefix + Arrays.toString(cube.colors) + cube.suffix + cube.note
    }

    @Test
    fun solutionsReallySolveRandomCubes() {
        // A fixed seed makes the 40 scrambles the same on every run.
        val random = Random(7)
        repeat(40) {
            val sim = CubeSim().scramble(random)
            load(sim)
            val start = System.currentTimeMillis()
            val text = run()
            // The first solve is left out of the timing; each later solve must take under 1000 ms.
            if (it > 0) assertTrue("slow solve", System.currentTimeMillis() - start < 1000)
            val moves = CubeSim.movesOf(text)
            // An answer must have 1 to 40 moves, each a face letter optionally followed by ' or 2.
            assertTrue(text, moves.size in 1..40 && moves.all { m -> m.matches(Regex("[FRULBD]['2]?")) })
            assertTrue(text, sim.applyText(text).solved())
        }
        cube.reset()
        // A solved cube must yield an empty move list, printed as [].
        assertTrue(run().contains("[]"))
    }

    @Test
    fun scrambleTurnsFacesLikeARealCube() {
        cube.reset()
        val scramble = cube.randomScramble()
        cube.applyScramble(scramble)
        val sim = CubeSim()
        // randomScramble separates its moves with single spaces; each move is replayed on the
        // simulator in turn.
        scramble.split(' ').forEach { sim.turn(it) }
        val faces = listOf(cube.frontFace, cube.upFace, cube.leftFace, cube.downFace, cube.backFace, cube.rightFace)
        faces.forEachIndexed { i, f -> assertEquals(sim.face(i + 1), (0 until 9).map { f[it] }) }
    }

    /** Each way a cube can be impossible is told apart; cells are indexed on a solved cube as the net draws them. */
    @Test
    fun impossibleCubesAreRejectedForEachReason() {
        // broken starts from a solved cube, applies one edit, and requires validate to return
        // false before run builds the text that carries the reason.
        fun broken(edit: RubikCube.() -> Unit): String {
            cube.reset(); cube.edit(); cube.normalize()
            assertFalse(cube.validate())
            return run()
        }
        fun swap(a: CubeFace, i: Int, b: CubeFace, j: Int) { val t = a[i]; a[i] = b[j]; b[j] = t }

        // Overwriting one sticker leaves one colour with 10 stickers and another with 8.
        assertTrue(broken { frontFace.cell0 = upFace.cell0 }.contains(RubikCube.BAD_COUNT))
        // Cell 4 is the front centre; swapping it with an up corner sticker keeps every colour at
        // 9 but misplaces the centres.
        assertTrue(broken { swap(frontFace, 4, upFace, 0) }.contains(RubikCube.BAD_CENTERS))
        // Up cell 8 and down cell 2 belong to two different corners, so each corner ends up with a
        // colour set that no corner has.
        assertTrue(broken { swap(upFace, 8, downFace, 2) }.contains(TwoPhaseSolver.BAD_CORNER))
        // Front cell 1 and down cell 1 belong to the front-up and front-down edges, so both edges
        // end up with colour pairs that no edge has.
        assertTrue(broken { swap(frontFace, 1, downFace, 1) }.contains(TwoPhaseSolver.BAD_EDGE))
        // Front cell 2, up cell 8 and right cell 0 are the three stickers of one corner; cycling
        // them twists that corner in place.
        val twisted = broken { val t = frontFace.cell2; frontFace.cell2 = upFace.cell8; upFace.cell8 = rightFace.cell0; rightFace.cell0 = t }
        assertTrue(twisted, twisted.startsWith("无效的魔方形态") && twisted.contains(TwoPhaseSolver.TWISTED))
        // Front cell 1 and up cell 7 are the two stickers of one edge, so swapping them flips that
        // edge.
        assertTrue(broken { swap(frontFace, 1, upFace, 7) }.contains(TwoPhaseSolver.FLIPPED))
        // Front cell 1 and right cell 1 sit on different edges; the swap exchanges the two edges
        // whole, an odd permutation.
        assertTrue(broken { swap(frontFace, 1, rightFace, 1) }.contains(TwoPhaseSolver.PARITY))
    }
}
