package com.belvoro.mfjx.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.belvoro.mfjx.ui.views.RubikVerticalView

import java.util.ArrayList

/**
 * Each page is one of the supplied views. isViewFromObject works because instantiateItem returns
 * the view itself as the key.
 */
class RubikPageAdapter (val viewList: ArrayList<RubikVerticalView>): PagerAdapter() {
    override fun getCount(): Int = viewList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = viewList[position]
        // A view can have only one parent, so addView throws if the view is still attached.
        container.addView(view)
        return view
    }

    /** The pager drops a page it no longer keeps, so the view can be added again later. */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
