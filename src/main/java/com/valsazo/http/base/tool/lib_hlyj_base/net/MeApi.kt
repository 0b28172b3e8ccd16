/*
 * Declares the backend's Retrofit calls, each returning an Rx Observable of a BaseResult envelope
 * for a BaseCallback to observe.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.net

import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.UpdateuseridBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The backend's calls (the stand-in in stubs/backend answers the same paths). */
@JvmSuppressWildcards
interface MeApi {
    @GET("api/appRiskConfig")
    fun getAppRiskConfig(): Observable<BaseResult<AppRiskConfigBean>>

    /**
     * Posts the device report as the JSON body; the reply carries the switch values.
     */
    @POST("api/adSwitch")
    fun getAdSwitch(@Body body: GetadswitchBean): Observable<BaseResult<GetadswitchResultBean>>

    @POST("api/updateUserIdentity")
    fun updateUserIdentity(@Body body: UpdateuseridBean): Observable<BaseResult<GetadswitchResultBean>>

    @POST("api/logSend")
    fun logSend(@Body body: List<Map<String, Any?>>): Observable<BaseResult<Any>>
}
