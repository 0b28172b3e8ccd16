package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.view.View
import android.view.ViewGroup

object OverlayViewUtils {
    /** The overlay view that is currently shown over an activity, if any. */
    @JvmStatic
    var customOverlay: View? = null

    /** Takes the overlay off the screen. */
    @JvmStatic
    fun removeCustomOverlay() {
        (customOverlay?.parent as? ViewGroup)?.removeView(customOverlay)
        customOverlay = null
    }
}
