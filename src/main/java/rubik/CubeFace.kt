package rubik

/** One face of the cube model: nine colour codes (RubikColor.index), row-major as drawn, cell4 the centre. */
class CubeFace {
    var cell0 = 0
    var cell1 = 0
    var cell2 = 0
    var cell3 = 0
    var cell4 = 0
    var cell5 = 0
    var cell6 = 0
    var cell7 = 0
    var cell8 = 0

    operator fun get(i: Int) = when (i) {
        0 -> cell0; 1 -> cell1; 2 -> cell2; 3 -> cell3; 4 -> cell4; 5 -> cell5; 6 -> cell6; 7 -> cell7; else -> cell8
    }

    operator fun set(i: Int, v: Int) {
        when (i) {
            0 -> cell0 = v; 1 -> cell1 = v; 2 -> cell2 = v; 3 -> cell3 = v; 4 -> cell4 = v; 5 -> cell5 = v; 6 -> cell6 = v; 7 -> cell7 = v; else -> cell8 = v
        }
    }
}
