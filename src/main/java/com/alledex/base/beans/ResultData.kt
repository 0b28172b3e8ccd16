/*
 * Generic response envelope pairing a numeric code and message with an optional typed payload.
 */
package com.alledex.base.beans

import androidx.annotation.Keep

@Keep
class  ResultData<T> {
    var code: Int = 0
    var msg: String = ""
    var data: T? = null

    override fun toString(): String {
        return "ResultData{code:$code,message:$msg,result:$data}"
    }
}
