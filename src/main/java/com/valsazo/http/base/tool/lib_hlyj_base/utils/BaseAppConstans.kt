package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.content.pm.ApplicationInfo
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication

object BaseAppConstans {
    /** True in a debuggable build of the app. */
    @JvmStatic
    val DEBUG: Boolean
        get() = (BaseApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
