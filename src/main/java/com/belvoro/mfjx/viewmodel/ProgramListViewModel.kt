package com.belvoro.mfjx.viewmodel

import androidx.lifecycle.ViewModel
import rubik.RubikCube

/** The cube the solution list works on. */
class ProgramListViewModel : ViewModel() {
    val cube = RubikCube()
}
