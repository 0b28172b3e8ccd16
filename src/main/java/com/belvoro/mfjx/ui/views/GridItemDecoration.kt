/*
 * Spaces grid items so every gap between neighbouring columns equals spacing, with no gap at the
 * outer edges and a top gap on every row after the first.
 */
package com.belvoro.mfjx.ui.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(private val spanCount: Int = 6, private val spacing: Int = 10) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // 设置左右间距
        outRect.left = column * spacing / spanCount
        // With the defaults, column 0 gets 0 left and 9 right and column 1 gets 1 left, so each
        // adjacent right and left pair sums to spacing; the last column gets 0 right.
        outRect.right = spacing - (column + 1) * spacing / spanCount

        // 如果不是第一行，设置上间距

        if (position >= spanCount) {

            outRect.top = spacing
        }


    }
}
