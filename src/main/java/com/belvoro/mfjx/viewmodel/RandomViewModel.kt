package com.belvoro.mfjx.viewmodel

import androidx.lifecycle.ViewModel
import model.RubikColor
import rubik.CubeFace
import rubik.RubikCube

/** The random screen's cube and the colours of its faces under the net's keys "1".."6". */
class RandomViewModel : ViewModel() {
    val cube = RubikCube()
    val faceColors = LinkedHashMap<String, List<RubikColor>>()

    fun colorsOf(face: CubeFace): List<RubikColor> = (0 until 9).map { RubikColor.of(face[it]) }
}
