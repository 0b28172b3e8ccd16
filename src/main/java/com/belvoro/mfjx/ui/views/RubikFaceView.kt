/*
 * Shows one 3x3 cube face by inflating a layout and collecting its nine block views into
 * mBlockList in row-major order, top-left to bottom-right. The bulk setters pass one color or mode
 * to every block. setFaceData and faceData move a face between nine-element color lists and the
 * blocks, using that same index order. setFaceParams spaces the grid, and a caller typically sets
 * the center color and params once after construction.
 */
package com.belvoro.mfjx.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import appcontext.AppContextHolder
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ViewRubikFaceBinding
import model.RubikColor

class RubikFaceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var binding: ViewRubikFaceBinding? = null
    /**
     * Row-major order (index 0 top-left, 4 center, 8 bottom-right) is the contract shared by
     * setFaceData and faceData, so reordering these adds changes the meaning of every stored face
     * list.
     */
    val mBlockList: MutableList<RubikBlockView> = ArrayList()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_rubik_face, this, false)
        addView(view)
        ViewRubikFaceBinding.bind(view).also { binding = it }.apply {
            mBlockList.add(blockTopLeft)
            mBlockList.add(blockTop)
            mBlockList.add(blockTopRight)
            mBlockList.add(blockLeft)
            mBlockList.add(blockCenter)
            mBlockList.add(blockRight)
            mBlockList.add(blockBottomLeft)
            mBlockList.add(blockBottom)
            mBlockList.add(blockBottomRight)
        }
    }

    /**
     * Besides coloring the center block, this sets its canChangeColor flag to false, and no method
     * here sets it back to true.
     */
    fun setCenterColor(colorData: RubikColor) {
        binding?.blockCenter?.setColor(colorData)
        binding?.blockCenter?.canChangeColor = false
    }

    fun setClickColor(colorData: RubikColor) {
        mBlockList.forEach {
            it.mClickColor = colorData
        }
    }

    fun setColor(colorData: RubikColor) {
        mBlockList.forEach {
            it.setColor(colorData)
        }
    }

    /**
     * Needs at least nine entries, and index i goes to the i-th block in row-major order. A
     * shorter list throws IndexOutOfBoundsException partway through, after the earlier blocks are
     * already colored, and extra entries are ignored.
     */
    fun setFaceData(list:List<RubikColor>){
        binding?.blockTopLeft?.setColor(list[0])
        binding?.blockTop?.setColor(list[1])
        binding?.blockTopRight?.setColor(list[2])
        binding?.blockLeft?.setColor(list[3])
        binding?.blockCenter?.setColor(list[4])
        binding?.blockRight?.setColor(list[5])
        binding?.blockBottomLeft?.setColor(list[6])
        binding?.blockBottom?.setColor(list[7])
        binding?.blockBottomRight?.setColor(list[8])
    }

    /**
     * Builds a fresh nine-element list on each read from the blocks' mFinalClickColor, using
     * RubikColor.NONE for null, in the same order setFaceData expects.
     */
    val faceData:List<RubikColor>
        get () {
            val list = ArrayList<RubikColor>()
            mBlockList.forEach{
                list.add(it.mFinalClickColor ?: RubikColor.NONE)
            }
            return list
        }

    /**
     * Any mode other than 1 gets the 1 dp gap. Left margins go only on the second and third blocks
     * of each row, and top margins only on the middle and bottom rows, so gaps fall between blocks
     * but not before the first column or above the top row.
     */
    fun setFaceParams(mode:Int){
        mBlockList.forEach{
            it.setParams(mode)
        }
        // Gap between blocks in dp: wider for mode 1
        val margin = if(mode==1) 4.0f else 1.0f
        // Converts dp to pixels with the app context's display density, and toInt drops any
        // fraction. For example, mode 1 at density 2.0 gives 4 × 2 = 8 px.
        var px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,margin, AppContextHolder.context.resources.displayMetrics).toInt()
        (binding?.blockTop?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = px
        (binding?.blockTopRight?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = px
        (binding?.blockCenter?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = px
        (binding?.blockRight?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = px
        (binding?.blockBottom?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = px
        (binding?.blockBottomRight?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = px
        (binding?.rowMiddle?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = px
        (binding?.rowBottom?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = px
    }
}
