/*
 * Builds one OkHttp client and one Retrofit instance when the object is first used, and exposes
 * the MeApi service that GlobalApi calls.
 */
package com.ok.common.api

import com.google.gson.Gson
import com.valsazo.http.base.tool.lib_hlyj_base.net.CommonInterceptor
import com.valsazo.http.base.tool.lib_hlyj_base.net.MeApi

import com.valsazo.http.base.tool.lib_hlyj_base.net.TimeHttpLoggingInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpHelper {

    /** The backend; the system property "backend.url" (read at start) points it elsewhere, e.g. at the stand-in. */
    val BASE_URL: String = System.getProperty("backend.url") ?: "https://api.example/"
    /**
     * Requests ignore any system proxy. The timing logger is added first, so it wraps
     * CommonInterceptor and the call itself. Failed connections are retried, and connect, read and
     * write each time out after 10 seconds.
     */
    private val okHttpClient: OkHttpClient =
        OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .addInterceptor(TimeHttpLoggingInterceptor())
            .addInterceptor(CommonInterceptor())
            .retryOnConnectionFailure(true)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

    /**
     * Bodies are converted with Gson, and the RxJava2 adapter lets MeApi methods return the Rx
     * types GlobalApi subscribes to. Retrofit rejects a base URL that does not end in a slash.
     */
    private val retrofit: Retrofit =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()


    val api: MeApi = retrofit.create(MeApi::class.java)


}
