/*
 * Lays out all six cube faces as RubikFaceView children and is the single entry point for reading
 * and writing the whole cube. Both constructors go through initViews, which inflates the layout,
 * registers the faces in a fixed order, fixes each face's center color and applies wide spacing.
 * setClickColor passes a color to every block of every face. setRubikData and getAllRubikData
 * exchange face data keyed by the strings "1" to "6", which map to the same faces in both
 * directions.
 */
package com.belvoro.mfjx.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ViewRubikVerticalBinding
import com.belvoro.mfjx.ui.activities.PatternActivity
import debug.DebugConfig
import model.RubikColor
import util.ColorListUtil

class RubikVerticalView : FrameLayout {

    var binding:ViewRubikVerticalBinding? = null
    /**
     * Holds the faces in yellow, red, green, orange, white, blue order, which matches the numeric
     * keys used by setRubikData and getAllRubikData. resetColors and setClickColor both walk this
     * list.
     */
    val faceViews = ArrayList<RubikFaceView>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0){
        if(DebugConfig.enabled) {
            Log.d("RubikVerticalView", "init view2....>")
        }
        initViews()
    }

    constructor(activity: PatternActivity): super(activity, null,0){
        if(DebugConfig.enabled) {
            Log.d("RubikVerticalView", "init view3....>")
        }
        initViews()
    }

    /**
     * Calling this again would add a second inflated layout and append the six faces to faceViews
     * a second time, so each constructor calls it exactly once.
     */
    fun initViews(){
        if(DebugConfig.enabled) {
            Log.d("RubikVerticalView", "init....>")
        }
        val view = LayoutInflater.from(context).inflate(R.layout.view_rubik_vertical, this, false)
        addView(view)
        ViewRubikVerticalBinding.bind(view).also {
            binding = it
        }.apply {
            faceViews.add(faceYellow)
            faceViews.add(faceRed)
            faceViews.add(faceGreen)
            faceViews.add(faceOrange)
            faceViews.add(faceWhite)
            faceViews.add(faceBlue)

            // Each face's center is colored and locked here. Afterwards setFaceParams(1) gives the
            // 4 dp gaps rather than 1 dp.
            faceYellow.setCenterColor(RubikColor.Yellow)
            faceRed.setCenterColor(RubikColor.Red)
            faceGreen.setCenterColor(RubikColor.Green)
            faceOrange.setCenterColor(RubikColor.Orange)
            faceWhite.setCenterColor(RubikColor.White)
            faceBlue.setCenterColor(RubikColor.Blue)

            faceViews.forEach{
                it.setFaceParams(1)
            }
        }
    }

    fun setClickColor(colorData: RubikColor) {
        faceViews.forEach {
            it.setClickColor(colorData)
        }
    }

    // Clears every block except the center one of each face
    fun resetColors(){
        // Skipping the center block keeps the center colors that initViews set, so a reset leaves
        // those untouched.
        faceViews.forEach{f->
            f.mBlockList.forEach { b ->
                if (f.binding?.blockCenter != b) {
                    b.setColor(RubikColor.NONE)
                }

            }
        }
    }

    /**
     * Keys outside "1" to "6" are ignored, and a face whose key is missing keeps its current
     * colors. Each value goes through ColorListUtil.toColorList, and the result must hold at least
     * nine colors for RubikFaceView.setFaceData.
     */
    fun setRubikData(map:Map<String,List<RubikColor>>){
        map.forEach{ colorData ->
            when(colorData.key){
                "1" -> binding?.faceYellow?.setFaceData(ColorListUtil.toColorList(colorData.value))
                "2" -> binding?.faceRed?.setFaceData(ColorListUtil.toColorList(colorData.value))
                "3" -> binding?.faceGreen?.setFaceData(ColorListUtil.toColorList(colorData.value))
                "4" -> binding?.faceOrange?.setFaceData(ColorListUtil.toColorList(colorData.value))
                "5" -> binding?.faceWhite?.setFaceData(ColorListUtil.toColorList(colorData.value))
                "6" -> binding?.faceBlue?.setFaceData(ColorListUtil.toColorList(colorData.value))
            }
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so iteration yields keys "1" through "6" in sequence. A
     * value is null only when binding is null.
     */
    fun getAllRubikData():LinkedHashMap<String,List<RubikColor>?>{
        val map = LinkedHashMap<String,List<RubikColor>?>()
        map["1"] = binding?.faceYellow?.faceData
        map["2"] = binding?.faceRed?.faceData
        map["3"] = binding?.faceGreen?.faceData
        map["4"] = binding?.faceOrange?.faceData
        map["5"] = binding?.faceWhite?.faceData
        map["6"] = binding?.faceBlue?.faceData
        return map
    }
}
