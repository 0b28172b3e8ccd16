package com.valsazo.http.base.tool.lib_hlyj_base.net

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers every backend call carries. */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
