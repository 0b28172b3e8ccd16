package com.belvoro.mfjx.viewmodel

import androidx.lifecycle.ViewModel
import java.util.Timer

/** State of the two-hand timer; the Timer thread and the UI thread both read and write it. */
class TimerViewModel : ViewModel() {
    /** Hold progress, 0..150 ticks of 10 ms. */
    @Volatile var count: Int = 0
    var timer: Timer? = null
    @Volatile var running: Boolean = false
    var state: Int = 0
    /** Elapsed solve time in ms. */
    @Volatile var elapsed: Long = 0L
}
