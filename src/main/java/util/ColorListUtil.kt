package util

import model.RubikColor

object ColorListUtil {
    /** The colours of one face for painting: an unset cell becomes the empty colour. */
    fun toColorList(list: List<RubikColor?>): List<RubikColor> = list.map { it ?: RubikColor.NONE }
}
