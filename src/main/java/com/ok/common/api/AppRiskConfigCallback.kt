/*
 * Adapts the risk-config call's Rx observer to an ApiCallback; a reply without status 200 becomes
 * a failure carrying its message.
 */
package com.ok.common.api

import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.AppRiskConfigBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.BaseCallback

/** Hands the risk-config reply on: status 200 as success, any other reply or error as failure. */
class AppRiskConfigCallback(private val callback: ApiCallback<BaseResult<AppRiskConfigBean>>) :
    BaseCallback<BaseResult<AppRiskConfigBean>>() {

    override fun onSuccess(result: BaseResult<AppRiskConfigBean>?) {
        // A null reply yields the text "null" as the failure message.
        if (result?.status == 200) callback.onSuccess(result) else callback.onFailure(result?.msg.toString())
    }

    override fun onFailure(msg: String) = callback.onFailure(msg)

    /**
     * BaseCallback reaches this through onComplete or onError, so it follows success and failure
     * alike.
     */
    override fun onFinish() = callback.onFinish()
}
