/*
 * Solves a cube given as 54 facelets with Kociemba's two-phase search on cubie arrays and integer
 * coordinates. cubieOf turns facelets into corner and edge permutations and orientations, and
 * rejects any that no real cube has. solve then reduces the cube to small coordinates and looks
 * them up in move and pruning tables that are built lazily. phase1 searches for a sequence that
 * brings twist and flip to 0 and the slice edges into the middle layer. phase2 then solves the
 * rest using only PHASE2_MOVES. Each call keeps its state in one Search, whose moves array holds
 * both phases' moves in order.
 */
package rubik

/**
 * Two-phase cube solver (Kociemba's method) on the cubie level.
 * Facelets 0..53 are U1..U9, R1..R9, F1..F9, D1..D9, L1..L9, B1..B9 (each face row-major, seen from outside,
 * U with B at its top, D with F at its top, the side faces with U at their top); a facelet holds its face 0..5 (U R F D L B).
 * A move is face * 3 + (quarter turns - 1). Tables are built at first use.
 */
internal object TwoPhaseSolver {
    /**
     * Corner permutation for each face turn. After a quarter turn of face f, position i holds the
     * corner that was at position CP[f][i]; turn and FACELET_MOVE both read the table this way.
     */
    private val CP = arrayOf(
        intArrayOf(3, 0, 1, 2, 4, 5, 6, 7), intArrayOf(4, 1, 2, 0, 7, 5, 6, 3), intArrayOf(1, 5, 2, 3, 0, 4, 6, 7),
        intArrayOf(0, 1, 2, 3, 5, 6, 7, 4), intArrayOf(0, 2, 6, 3, 4, 1, 5, 7), intArrayOf(0, 1, 3, 7, 4, 5, 2, 6)
    )
    /**
     * Twist added, mod 3, to the corner that arrives at each position. The U and D rows are zero,
     * so those turns keep every corner's orientation.
     */
    private val CO = arrayOf(
        IntArray(8), intArrayOf(2, 0, 0, 1, 1, 0, 0, 2), intArrayOf(1, 2, 0, 0, 2, 1, 0, 0),
        IntArray(8), intArrayOf(0, 1, 2, 0, 0, 2, 1, 0), intArrayOf(0, 0, 1, 2, 0, 0, 2, 1)
    )
    /**
     * Edge permutation for each face turn, read like CP: position i receives the edge from
     * position EP[f][i].
     */
    private val EP = arrayOf(
        intArrayOf(3, 0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 11), intArrayOf(8, 1, 2, 3, 11, 5, 6, 7, 4, 9, 10, 0),
        intArrayOf(0, 9, 2, 3, 4, 8, 6, 7, 1, 5, 10, 11), intArrayOf(0, 1, 2, 3, 5, 6, 7, 4, 8, 9, 10, 11),
        intArrayOf(0, 1, 10, 3, 4, 5, 9, 7, 8, 2, 6, 11), intArrayOf(0, 1, 2, 11, 4, 5, 6, 10, 8, 9, 3, 7)
    )
    /**
     * Flip added, mod 2, to each arriving edge. Only the F and B rows are non-zero, so only F and
     * B quarter turns change edge orientation.
     */
    private val EO = arrayOf(
        IntArray(12), IntArray(12), intArrayOf(0, 1, 0, 0, 0, 1, 0, 0, 1, 1, 0, 0),
        IntArray(12), IntArray(12), intArrayOf(0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 1)
    )
    /**
     * Facelet indexes of each corner position, listed with its U or D facelet first; cubieOf and
     * FACELET_MOVE rotate through these triples by orientation.
     */
    private val CORNER_FACELET = arrayOf(
        intArrayOf(8, 9, 20), intArrayOf(6, 18, 38), intArrayOf(0, 36, 47), intArrayOf(2, 45, 11),
        intArrayOf(29, 26, 15), intArrayOf(27, 44, 24), intArrayOf(33, 53, 42), intArrayOf(35, 17, 51)
    )
    /**
     * Facelet pairs of each edge position; eo 0 means the cubie's first colour sits on the first
     * facelet.
     */
    private val EDGE_FACELET = arrayOf(
        intArrayOf(5, 10), intArrayOf(7, 19), intArrayOf(3, 37), intArrayOf(1, 46), intArrayOf(32, 16), intArrayOf(28, 25),
        intArrayOf(30, 43), intArrayOf(34, 52), intArrayOf(23, 12), intArrayOf(21, 41), intArrayOf(50, 39), intArrayOf(48, 14)
    )
    /**
     * Colours of each corner cubie, in the same order as CORNER_FACELET and with its U or D colour
     * first.
     */
    private val CORNER_COLOR = arrayOf(
        intArrayOf(0, 1, 2), intArrayOf(0, 2, 4), intArrayOf(0, 4, 5), intArrayOf(0, 5, 1),
        intArrayOf(3, 2, 1), intArrayOf(3, 4, 2), intArrayOf(3, 5, 4), intArrayOf(3, 1, 5)
    )
    /**
     * Colours of each edge cubie. Entries 8..11 carry neither U nor D, so they are the
     * middle-layer edges that the slice coordinate tracks.
     */
    private val EDGE_COLOR = arrayOf(
        intArrayOf(0, 1), intArrayOf(0, 2), intArrayOf(0, 4), intArrayOf(0, 5), intArrayOf(3, 1), intArrayOf(3, 2),
        intArrayOf(3, 4), intArrayOf(3, 5), intArrayOf(2, 1), intArrayOf(2, 4), intArrayOf(5, 4), intArrayOf(5, 1)
    )
    private const val FACES = "URFDLB"
    /**
     * Moves allowed in phase 2: every U and D turn, plus half turns of R, F, L and B. The set
     * contains the inverse of each move, so pruneTable's distances from solved are also distances
     * to solved.
     */
    private val PHASE2_MOVES = intArrayOf(0, 1, 2, 4, 7, 9, 10, 11, 13, 16)

    /** Where each facelet goes on a quarter turn of each face. */
    val FACELET_MOVE: Array<IntArray> = Array(6) { f ->
        IntArray(54) { it }.also { to ->
            for (i in 0 until 8) for (k in 0 until 3) to[CORNER_FACELET[CP[f][i]][k]] = CORNER_FACELET[i][(k + CO[f][i]) % 3]
            // Sticker k of the edge coming from position EP[f][i] lands on sticker k + flip of
            // position i, so a flipped edge swaps its two facelets.
            for (i in 0 until 12) for (k in 0 until 2) to[EDGE_FACELET[EP[f][i]][k]] = EDGE_FACELET[i][(k + EO[f][i]) % 2]
        }
    }

    /**
     * Cube state on the cubie level. cp and ep say which cubie sits at each position, and co and
     * eo give its twist (0..2) and flip (0..1). A new Cubie is solved: identity permutations and
     * zero orientations.
     */
    class Cubie {
        val cp = IntArray(8) { it }
        val co = IntArray(8)
        val ep = IntArray(12) { it }
        val eo = IntArray(12)

        /**
         * Scratch copies let turn read the old state while it writes the new one, without
         * allocating.
         */
        private val c = IntArray(8)
        private val o = IntArray(8)
        private val e = IntArray(12)
        private val q = IntArray(12)

        /**
         * One clockwise quarter turn of face f. The flags let moveTable turn only corners or only
         * edges when a coordinate depends on just one of them.
         */
        fun turn(f: Int, corners: Boolean = true, edges: Boolean = true) {
            if (corners) {
                cp.copyInto(c); co.copyInto(o)
                val p = CP[f]; val r = CO[f]
                // For example, if p[0] is 3, the corner at position 3 moves to position 0 and its
                // twist grows by r[0].
                for (i in 0 until 8) { cp[i] = c[p[i]]; co[i] = (o[p[i]] + r[i]) % 3 }
            }
            if (edges) {
                ep.copyInto(e); eo.copyInto(q)
                val p = EP[f]; val r = EO[f]
                for (i in 0 until 12) { ep[i] = e[p[i]]; eo[i] = (q[p[i]] + r[i]) % 2 }
            }
        }

        /**
         * Turns m % 3 + 1 quarter turns: 1 for a quarter turn, 2 for a half turn, 3 for a
         * counter-clockwise turn.
         */
        fun move(m: Int) = repeat(m % 3 + 1) { turn(m / 3) }
    }

    /** Reads facelets (faces 0..5) into a cubie cube; the message says why no cube has them. */
    fun cubieOf(f: IntArray): Cubie {
        val c = Cubie()
        for (i in 0 until 8) {
            // ori is the index of the facelet showing a U or D colour, and it becomes the corner's
            // twist. A corner with neither colour matches no cubie.
            val ori = (0 until 3).firstOrNull { f[CORNER_FACELET[i][it]] == 0 || f[CORNER_FACELET[i][it]] == 3 }
                ?: throw IllegalArgumentException(BAD_CORNER)
            // These are the other two colours in order. A corner with the right colours in
            // mirrored order matches no CORNER_COLOR entry and throws BAD_CORNER.
            val c1 = f[CORNER_FACELET[i][(ori + 1) % 3]]
            val c2 = f[CORNER_FACELET[i][(ori + 2) % 3]]
            c.cp[i] = (0 until 8).firstOrNull {
                CORNER_COLOR[it][0] == f[CORNER_FACELET[i][ori]] && CORNER_COLOR[it][1] == c1 && CORNER_COLOR[it][2] == c2
            } ?: throw IllegalArgumentException(BAD_CORNER)
            c.co[i] = ori
        }
        for (i in 0 until 12) {
            val a = f[EDGE_FACELET[i][0]]
            val b = f[EDGE_FACELET[i][1]]
            // Either colour order matches. eo then records whether the colours appear reversed
            // relative to EDGE_COLOR.
            val j = (0 until 12).firstOrNull { (EDGE_COLOR[it][0] == a && EDGE_COLOR[it][1] == b) || (EDGE_COLOR[it][0] == b && EDGE_COLOR[it][1] == a) }
                ?: throw IllegalArgumentException(BAD_EDGE)
            c.ep[i] = j
            c.eo[i] = if (EDGE_COLOR[j][0] == a) 0 else 1
        }
        // A cubie found twice means another one is missing, for example when two corners have the
        // same colour set.
        if (c.cp.distinct().size < 8) throw IllegalArgumentException(BAD_CORNER)
        if (c.ep.distinct().size < 12) throw IllegalArgumentException(BAD_EDGE)
        // Every turn keeps the total twist a multiple of 3 and the total flip even. A single
        // twisted corner leaves a remainder and makes the cube unsolvable.
        if (c.co.sum() % 3 != 0) throw IllegalArgumentException(TWISTED)
        if (c.eo.sum() % 2 != 0) throw IllegalArgumentException(FLIPPED)
        // Corner and edge permutations must both be even or both odd, because every turn changes
        // their parities together. A single swapped pair breaks this.
        if (parity(c.cp) != parity(c.ep)) throw IllegalArgumentException(PARITY)
        return c
    }

    const val BAD_CORNER = "有不存在或重复的角块"
    const val BAD_EDGE = "有不存在或重复的棱块"
    const val TWISTED = "有角块被扭转"
    const val FLIPPED = "有棱块被翻转"
    const val PARITY = "有两个块被交换（奇偶性不符）"

    /**
     * Inversion count mod 2; for example, [1, 0, 2] has one inversion and gives 1.
     */
    private fun parity(p: IntArray): Int {
        var s = 0
        for (i in p.indices) for (j in i + 1 until p.size) if (p[j] < p[i]) s++
        return s % 2
    }

    /**
     * For example, 5 gives "R'" (face 1, counter-clockwise) and 7 gives "F2".
     */
    fun moveName(m: Int) = FACES[m / 3] + arrayOf("", "2", "'")[m % 3]

    /**
     * Inverse of moveName: "R'" gives 1 * 3 + 2 = 5. Any suffix other than none, "2" or "'"
     * throws.
     */
    fun moveOf(name: String): Int = FACES.indexOf(name[0]) * 3 + when (name.drop(1)) { "" -> 0; "2" -> 1; "'" -> 2; else -> throw IllegalArgumentException(name) }

    // ---- coordinates ----
    private fun twist(c: Cubie) = (0 until 7).fold(0) { a, i -> a * 3 + c.co[i] }
    /**
     * twist reads the first seven corners in base 3, giving 0..2186, and flip reads the first
     * eleven edges in base 2, giving 0..2047. The last orientation follows from the others, so it
     * is left out.
     */
    private fun flip(c: Cubie) = (0 until 11).fold(0) { a, i -> a * 2 + c.eo[i] }
    /**
     * Builds a bitmask of the positions holding edges 8..11, then maps it to 0..494 through
     * sliceIndex; the solved cube sets bits 8..11.
     */
    private fun slice(c: Cubie) = sliceIndex[(0 until 12).fold(0) { a, i -> if (c.ep[i] >= 8) a or (1 shl i) else a }]

    /**
     * Lehmer rank of the n values starting at from: each digit counts the later, smaller values,
     * and the digits are read in mixed radix. [2, 0, 1] gives 2 * 2 + 0 = 4 and the identity gives
     * 0, so the range is 0..n!-1.
     */
    private fun rank(p: IntArray, from: Int, n: Int): Int {
        var r = 0
        for (i in 0 until n) {
            var c = 0
            for (j in i + 1 until n) if (p[from + j] < p[from + i]) c++
            r = r * (n - i) + c
        }
        return r
    }

    /**
     * Inverse of rank, writing the values base..base+n-1. For rank 4 with n = 3 the digits are 2,
     * 0, 0, which take 2, then 0, then 1 from the remaining list.
     */
    private fun unrank(r0: Int, p: IntArray, from: Int, n: Int, base: Int) {
        val digits = IntArray(n)
        var r = r0
        for (i in n - 1 downTo 0) { digits[i] = r % (n - i); r /= n - i }
        val left = MutableList(n) { base + it }
        for (i in 0 until n) p[from + i] = left.removeAt(digits[i])
    }

    /**
     * Inverse of sliceMask; masks without exactly four bits set keep -1.
     */
    private val sliceIndex = IntArray(4096) { -1 }
    /**
     * All 12-bit masks with four bits set, in ascending order. There are 495 of them, and a mask's
     * index is its slice coordinate.
     */
    private val sliceMask = (0 until 4096).filter { Integer.bitCount(it) == 4 }.toIntArray()
        .also { masks -> masks.forEachIndexed { i, m -> sliceIndex[m] = i } }

    /**
     * t[x * 18 + m] is the coordinate reached by move m from coordinate x. set builds a cubie with
     * coordinate x and get reads the coordinate back. Only the corners or only the edges turn,
     * matching what the coordinate depends on.
     */
    private fun moveTable(n: Int, corners: Boolean, set: (Cubie, Int) -> Unit, get: (Cubie) -> Int) = IntArray(n * 18).also { t ->
        for (x in 0 until n) {
            // A fresh cubie for each x, so any field that set leaves alone stays at identity.
            val c = Cubie()
            set(c, x)
            // Four quarter turns bring the cube back to x.
            for (f in 0 until 6) for (k in 0 until 4) { c.turn(f, corners, !corners); if (k < 3) t[x * 18 + f * 3 + k] = get(c) }
        }
    }

    /** Distance to (a0, b0) in the product of two coordinates, breadth first. */
    private fun pruneTable(na: Int, ma: IntArray, nb: Int, mb: IntArray, start: Int, moves: IntArray): ByteArray {
        // -1 marks an unreached entry; distances are stored as bytes at index a * nb + b.
        val d = ByteArray(na * nb) { -1 }
        d[start] = 0
        var depth = 0
        var done = 1
        while (done < na * nb) {
            var found = 0
            for (a in 0 until na) for (b in 0 until nb) {
                // Each pass scans the whole table for entries at the current depth and labels
                // their unreached neighbours with depth + 1.
                if (d[a * nb + b].toInt() != depth) continue
                for (m in moves) {
                    val j = ma[a * 18 + m] * nb + mb[b * 18 + m]
                    if (d[j] < 0) { d[j] = (depth + 1).toByte(); found++ }
                }
            }
            // Stops when a layer adds nothing, so entries the given moves cannot reach stay at -1.
            if (found == 0) break
            done += found
            depth++
        }
        return d
    }

    private val ALL_MOVES = IntArray(18) { it }
    /**
     * Slice coordinate of the solved cube, with edges 8..11 at positions 8..11; phase 1 aims for
     * this value.
     */
    private val SOLVED_SLICE by lazy { slice(Cubie()) }
    /**
     * The setter decodes x into co[6] down to co[0] and picks co[7] so the sum is a multiple of 3.
     * For example, x = 1 sets co[6] = 1 and co[7] = 2.
     */
    private val twistMove by lazy { moveTable(2187, true, { c, x -> var s = 0; var t = x; for (i in 6 downTo 0) { c.co[i] = t % 3; s += c.co[i]; t /= 3 }; c.co[7] = (3 - s % 3) % 3 }, ::twist) }
    /**
     * Same scheme for flip, with eo[11] chosen to make the sum even.
     */
    private val flipMove by lazy { moveTable(2048, false, { c, x -> var s = 0; var t = x; for (i in 10 downTo 0) { c.eo[i] = t % 2; s += c.eo[i]; t /= 2 }; c.eo[11] = s % 2 }, ::flip) }
    /**
     * Places edges 8..11 in ascending order at the mask's positions and edges 0..7 everywhere
     * else.
     */
    private val sliceMove by lazy { moveTable(495, false, { c, x -> var a = 8; var b = 0; for (i in 0 until 12) c.ep[i] = if ((sliceMask[x] shr i) and 1 == 1) a++ else b++ }, ::slice) }
    /**
     * Phase-2 coordinates: orders of the 8 corners, of edges 0..7 in positions 0..7, and of edges
     * 8..11 in positions 8..11.
     */
    private val cornerMove by lazy { moveTable(40320, true, { c, x -> unrank(x, c.cp, 0, 8, 0) }, { rank(it.cp, 0, 8) }) }
    private val edgeMove by lazy { moveTable(40320, false, { c, x -> unrank(x, c.ep, 0, 8, 0) }, { rank(it.ep, 0, 8) }) }
    private val sliceSortMove by lazy { moveTable(24, false, { c, x -> unrank(x, c.ep, 8, 4, 8) }, { rank(it.ep, 8, 4) }) }
    /**
     * Phase-1 lower bounds, one for twist with slice and one for flip with slice. The start index
     * is SOLVED_SLICE because the twist or flip coordinate there is 0.
     */
    private val twistSlicePrune by lazy { pruneTable(2187, twistMove, 495, sliceMove, SOLVED_SLICE, ALL_MOVES) }
    private val flipSlicePrune by lazy { pruneTable(2048, flipMove, 495, sliceMove, SOLVED_SLICE, ALL_MOVES) }
    /**
     * Phase-2 lower bounds, measured from (0, 0) using only PHASE2_MOVES.
     */
    private val cornerSlicePrune by lazy { pruneTable(40320, cornerMove, 24, sliceSortMove, 0, PHASE2_MOVES) }
    private val edgeSlicePrune by lazy { pruneTable(40320, edgeMove, 24, sliceSortMove, 0, PHASE2_MOVES) }

    // ---- search ----
    private class Search(val cube: Cubie, var limit: Int, val deadline: Long) {
        /**
         * Holds the moves of both phases; phase2Start caps the total at limit, which is at most
         * 40.
         */
        val moves = IntArray(40)
        /**
         * Set when phase 2 reaches solved; solve returns this many moves.
         */
        var length = -1
    }

    /** Moves that turn the cube to solved: a two-phase search, at most 24 moves while time allows. */
    @Synchronized
    fun solve(cube: Cubie, millis: Long = 300): List<String> {
        // Builds the tables first, so their time does not count against the search's time budget.
        check(twistSlicePrune.isNotEmpty() && flipSlicePrune.isNotEmpty() && cornerSlicePrune.isNotEmpty() && edgeSlicePrune.isNotEmpty())
        // limit starts at 24. Once the deadline has passed, phase2Start raises it to 40, so a
        // longer answer is accepted instead of searching on.
        val s = Search(cube, 24, System.currentTimeMillis() + millis)
        val tw = twist(cube); val fl = flip(cube); val sl = slice(cube)
        var depth = 0
        // Iterative deepening: phase1 looks for sequences of exactly depth moves, so shorter
        // phase-1 sequences are tried first.
        while (!phase1(s, tw, fl, sl, depth, 0, -1)) depth++
        return (0 until s.length).map { moveName(s.moves[it]) }
    }

    /**
     * Skips a second turn of the same face and fixes the order of opposite faces. For example, U
     * after D is skipped but D after U is allowed, since the two commute.
     */
    private fun redundant(m: Int, last: Int) = last >= 0 && (m / 3 == last / 3 || m / 3 == last / 3 - 3)

    private fun phase1(s: Search, tw: Int, fl: Int, sl: Int, togo: Int, n: Int, last: Int): Boolean {
        if (togo == 0) {
            // Phase 1 ends only when twist and flip are 0 and the slice edges are in the middle
            // layer.
            if (tw != 0 || fl != 0 || sl != SOLVED_SLICE) return false
            // Ending on a phase-2 move means the sequence without it already ended phase 1, and a
            // smaller depth has covered that case.
            if (n > 0 && last in PHASE2_MOVES) return false
            return phase2Start(s, n)
        }
        // Both tables give lower bounds on the moves left; if the larger one exceeds togo, this
        // branch is pruned.
        if (maxOf(twistSlicePrune[tw * 495 + sl], flipSlicePrune[fl * 495 + sl]) > togo) return false
        for (m in 0 until 18) {
            if (redundant(m, last)) continue
            s.moves[n] = m
            // Coordinates advance by table lookup instead of by turning a cubie.
            if (phase1(s, twistMove[tw * 18 + m], flipMove[fl * 18 + m], sliceMove[sl * 18 + m], togo - 1, n + 1, m)) return true
        }
        return false
    }

    private fun phase2Start(s: Search, n: Int): Boolean {
        // The deadline is checked only here, once for each phase-1 sequence found.
        if (System.currentTimeMillis() > s.deadline) s.limit = 40
        val c = Cubie()
        for (i in 0 until 8) { c.cp[i] = s.cube.cp[i]; c.co[i] = s.cube.co[i] }
        for (i in 0 until 12) { c.ep[i] = s.cube.ep[i]; c.eo[i] = s.cube.eo[i] }
        // Replays the phase-1 moves on a copy to get the phase-2 coordinates, which phase 1 does
        // not track.
        for (i in 0 until n) c.move(s.moves[i])
        val cp = rank(c.cp, 0, 8); val ep = rank(c.ep, 0, 8); val sp = rank(c.ep, 8, 4)
        // Tries phase-2 lengths in increasing order, up to the moves left under limit. The range
        // is empty when n already exceeds limit.
        for (depth in 0..s.limit - n) {
            // Passes on the last phase-1 move so phase 2 does not begin by turning the same face.
            if (phase2(s, cp, ep, sp, depth, n, if (n > 0) s.moves[n - 1] else -1)) return true
        }
        return false
    }

    private fun phase2(s: Search, cp: Int, ep: Int, sp: Int, togo: Int, n: Int, last: Int): Boolean {
        if (togo == 0) {
            // Solved here means identity for the corners, the U and D edges and the slice edges;
            // phase 1 has already set the orientations to 0.
            if (cp != 0 || ep != 0 || sp != 0) return false
            s.length = n
            return true
        }
        if (maxOf(cornerSlicePrune[cp * 24 + sp], edgeSlicePrune[ep * 24 + sp]) > togo) return false
        for (m in PHASE2_MOVES) {
            if (redundant(m, last)) continue
            s.moves[n] = m
            if (phase2(s, cornerMove[cp * 18 + m], edgeMove[ep * 18 + m], sliceSortMove[sp * 18 + m], togo - 1, n + 1, m)) return true
        }
        return false
    }
}
