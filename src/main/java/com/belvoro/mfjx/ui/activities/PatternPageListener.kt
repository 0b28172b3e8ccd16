/*
 * Forwards each ViewPager page selection to PatternActivity.selectPage. Scroll-progress and
 * scroll-state events are ignored.
 */
package com.belvoro.mfjx.ui.activities

import androidx.viewpager.widget.ViewPager

class PatternPageListener(val activity: PatternActivity) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        activity.selectPage(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
