/*
 * Holds the selected cube-input colour and the per-colour placement counts, with one map for each
 * mode, shared through a lazily created instance. alternateMode decides which map decrementCount
 * and its callers update.
 */
package rubik.state

import model.RubikColor

class ColorTracker {
    val colorList = arrayListOf(
        RubikColor.Yellow, RubikColor.Blue, RubikColor.Red,
        RubikColor.Green, RubikColor.Orange, RubikColor.White
    )

    // 是否特殊模式
    var alternateMode = false

    // 当前选中颜色在 colorList 中的下标，-1 表示未选中
    var selectedIndex = -1

    // 普通模式的统计
    val normalCounts = HashMap<Int, Int>()

    // 特殊模式的统计
    val alternateCounts = HashMap<Int, Int>()

    fun decrementCount(colorId: Int) {
        if (alternateMode) {
            // An id with no entry is set to 0, so a colour with count 3 becomes 2, but a colour
            // never counted ends up at 0.
            alternateCounts[colorId] = if (alternateCounts.containsKey(colorId))
                alternateCounts[colorId]!! - 1 else 0
        } // <<< 根据当前是否特殊模式，更改对应的count数目
        else {
            normalCounts[colorId] = if (normalCounts.containsKey(colorId))
                normalCounts[colorId]!! - 1 else 0
        }
    }

    companion object {
        val instance: ColorTracker by lazy { ColorTracker() }
    }
}
