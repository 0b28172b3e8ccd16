/*
 * Moves PatternActivity to page 0 for mode 0, or to page 1 otherwise. It updates the activity's
 * selection and scrolls rubikPager smoothly to the same page.
 */
package app.listeners

import android.view.View
import com.belvoro.mfjx.databinding.ActivityPatternBinding
import com.belvoro.mfjx.ui.activities.PatternActivity

class PatternPageClickListener(
    private val activity: PatternActivity,
    private val binding: ActivityPatternBinding,
    private val mode: Int
) : View.OnClickListener {
    companion object {
        val initialPage: Int = 0
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // selectPage runs before the pager scroll, so the activity's selection is already
                // set.
                activity.selectPage(initialPage)
                binding.rubikPager.setCurrentItem(initialPage, true)
            }

            else -> {
                activity.selectPage(1)
                binding.rubikPager.setCurrentItem(1, true)
            }
        }
    }
}
