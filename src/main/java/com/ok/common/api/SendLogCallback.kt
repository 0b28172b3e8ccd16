package com.ok.common.api

import android.util.Log
import com.valsazo.http.base.tool.lib_hlyj_base.net.BaseCallback

/** Notes the log upload's outcome; nothing waits for it. */
class SendLogCallback : BaseCallback<Any>() {
    override fun onSuccess(result: Any?) {
        Log.d("GlobalApi", "logSend done: $result")
    }

    override fun onFailure(msg: String) {
        Log.e("GlobalApi", "logSend failed: $msg")
    }
}
