package checkbox

import com.alledex.base.views.SmoothCheckBox

/** Runs once the check animation is over: the box then draws its tick. */
class CheckBoxEndRunnable(private val box: SmoothCheckBox, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 1 && box.checked) {
            box.tickDrawn = true
            box.invalidate()
        }
    }
}
