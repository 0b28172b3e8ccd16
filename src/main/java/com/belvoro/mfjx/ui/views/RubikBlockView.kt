/*
 * Draws one square block of a colour grid and sizes it so a row fits across the screen. The init
 * block inflates the block layout into this FrameLayout, builds its binding and attaches a
 * MultiClickListener. setColor paints the block from a RubikColor's resource value and records it
 * in mFinalClickColor. setParams computes a square side from the cached screen width and the mode,
 * then writes it into the inner view's layout params.
 */
package com.belvoro.mfjx.ui.views

import model.RubikColor
import app.listeners.MultiClickListener
import appcontext.AppContextHolder
import debug.DebugConfig

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ViewRubikBlockBinding

class RubikBlockView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Always assigned in init; nullable only by its declared type.
     */
    val binding: ViewRubikBlockBinding?
    var mFinalClickColor: RubikColor? = null
    var mClickColor: RubikColor? = null
    var canChangeColor = true

    companion object {
        private val DEFAULT_STATE = 0
    }

    init {
        if (DebugConfig.enabled) {
            Log.d("TestDemo1", "init view....>")
        }
        // Inflating with this as parent but attachToRoot false gives the inflated view FrameLayout
        // layout params from its XML attributes; addView then attaches it.
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.view_rubik_block,
            this,
            false
        )
        addView(rootView)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        binding = ViewRubikBlockBinding(rootView, rootView)
        // A tap paints the palette's selected colour (MultiClickListener type 5); ignored while canChangeColor is false.
        rootView.setOnClickListener(MultiClickListener(this, 5))
    }

    fun setColor(color: RubikColor) {
        binding?.let {
            it.rlView.setBackgroundResource(color.value)
        }
        // Records what is displayed whether or not canChangeColor is set; setColor itself never
        // checks that flag.
        mFinalClickColor = color
    }

    fun setParams(mode: Int) {
        // Zero means not yet filled in; the first block to be sized caches the display width in
        // the shared DebugConfig, and later blocks reuse it.
        if (DebugConfig.screenWidth == 0) {
            DebugConfig.screenWidth = AppContextHolder.context.resources.displayMetrics.widthPixels
        }
        // 为每个方块预留间距
        val spacing = when (mode) {
            // Mode 1 lays out 9 blocks per row; any other value lays out 12.
            1 -> {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    AppContextHolder.context.resources.displayMetrics
                )
            }

            else -> {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    14f,
                    AppContextHolder.context.resources.displayMetrics
                )
            }
        }
        // Side margins and inter-block gaps are removed before splitting. At 1080px and density 3,
        // mode 1 gives 1080-60-96=924, so 924/9 is about 102px. Other values give 1080-84-33=963, so
        // 963/12 is about 80px.
        val totalWidth = when (mode) {
            1 -> {
                DebugConfig.screenWidth.toFloat() - spacing * 2 - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    AppContextHolder.context.resources.displayMetrics
                ) * 8
            }

            else -> {
                DebugConfig.screenWidth.toFloat() - spacing * 2 - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    AppContextHolder.context.resources.displayMetrics
                ) * 11
            }
        } // 减去两段的空隙

        val availableWidth = when (mode) {
            1 -> {
                totalWidth / 9 // 计算单个方块的宽度
            }

            else -> {
                totalWidth / 12 // 计算单个方块的宽度
            }
        }
        binding?.let {
            // toInt truncates: at 1080px and density 3, mode 1 gives 102.67 per block, so nine
            // blocks take 918 of the 924px and the rest is left unused.
            it.rlView.layoutParams?.width = availableWidth.toInt() // 将宽度转换为整数
            it.rlView.layoutParams?.height = availableWidth.toInt() // 将宽度转换为整数
        }
    }
}
