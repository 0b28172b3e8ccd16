package model

import com.belvoro.mfjx.R

/** A sticker colour: id keys the palette counts (1..6), index is the cube model's colour code, value the drawable. */
enum class RubikColor(val id: Int, val value: Int) {
    Yellow(1, R.drawable.rubik_yellow),
    Red(2, R.drawable.rubik_red),
    Green(3, R.drawable.rubik_green),
    Orange(4, R.drawable.rubik_orange),
    White(5, R.drawable.rubik_white),
    Blue(6, R.drawable.rubik_blue),
    NONE(0, R.drawable.guide_color_background_black);

    val index: Int get() = id

    companion object {
        fun of(index: Int): RubikColor = values().firstOrNull { it.index == index } ?: NONE
    }
}
