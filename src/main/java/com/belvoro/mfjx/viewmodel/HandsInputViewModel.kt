package com.belvoro.mfjx.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listeners.ActivityInvokeCallback
import kotlinx.coroutines.launch
import model.RubikColor
import rubik.RubikCube
import tasks.LaunchInputAction

/** Holds the cube of the hand-input screen and solves the entered faces off the main thread. */
class HandsInputViewModel : ViewModel() {
    val cube = RubikCube()

    fun launchInput(faceMap: LinkedHashMap<String, List<RubikColor>?>, context: Context, callback: ActivityInvokeCallback) {
        @Suppress("UNCHECKED_CAST")
        val faces = faceMap as LinkedHashMap<String, List<RubikColor?>?>
        viewModelScope.launch { LaunchInputAction(this@HandsInputViewModel, faces, context, callback).invoke() }
    }
}
