package checkbox

import android.animation.ValueAnimator
import com.alledex.base.views.SmoothCheckBox

/**
 * Animation steps of a SmoothCheckBox toggle: modes 0 and 2 fade the unchecked ring out (checking)
 * or in (unchecking), modes 1 and 3 give the box its bounce.
 */
class CheckBoxAnimatorListener(private val box: SmoothCheckBox, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        when (mode) {
            0, 2 -> box.floorScale = value
            else -> {
                box.scaleX = value
                box.scaleY = value
            }
        }
        box.invalidate()
    }
}
