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

    var mInflater: ViewRubikFaceBinding? = null
    /**
     * Row-major order, top-left to bottom-right. Indices 0..8 line up with setFaceData and
     * faceData, and index 4 is the center block.
     */
    val mBlockList: MutableList<RubikBlockView> = ArrayList()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_rubik_face, this, false)
        addView(view)
        ViewRubikFaceBinding.bind(view).also { mInflater = it }.apply {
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

    fun setCenterColor(colorData: RubikColor) {
        mInflater?.blockCenter?.setColor(colorData)
        // The center block keeps this color and is marked as not changeable, so it identifies the
        // face.
        mInflater?.blockCenter?.canChangeColor = false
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
     * The list needs at least 9 entries, in the same row-major order as mBlockList, or this throws
     * IndexOutOfBoundsException. Extra entries are ignored.
     */
    fun setFaceData(list:List<RubikColor>){
        mInflater?.blockTopLeft?.setColor(list[0])
        mInflater?.blockTop?.setColor(list[1])
        mInflater?.blockTopRight?.setColor(list[2])
        mInflater?.blockLeft?.setColor(list[3])
        mInflater?.blockCenter?.setColor(list[4])
        mInflater?.blockRight?.setColor(list[5])
        mInflater?.blockBottomLeft?.setColor(list[6])
        mInflater?.blockBottom?.setColor(list[7])
        mInflater?.blockBottomRight?.setColor(list[8])
    }

    /**
     * This builds a new list on every read, taking mFinalClickColor from each block in mBlockList
     * order.
     */
    val faceData:List<RubikColor>
        get () {
            val list = ArrayList<RubikColor>()
            mBlockList.forEach{
                list.add(it.mFinalClickColor ?: RubikColor.NONE)
            }
            return list
        }

    fun setFaceParams(mode:Int){
        mBlockList.forEach{
            it.setParams(mode)
        }
        // Gap between blocks in dp: wider for mode 1
        val margin = if(mode==1) 4.0f else 1.0f
        // Converts dp to px using display metrics and truncates. For example, 4dp at density 2.0
        // gives 8px, and 1dp at density 1.5 gives 1px.
        var px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,margin, AppContextHolder.context.resources.displayMetrics).toInt()
        (mInflater?.blockTop?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = px
        (mInflater?.blockTopRight?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = px
        (mInflater?.blockCenter?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = px
        (mInflater?.blockRight?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = px
        (mInflater?.blockBottom?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = px
        (mInflater?.blockBottomRight?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = px
        (mInflater?.rowMiddle?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = px
        (mInflater?.rowBottom?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = px
    }
}
