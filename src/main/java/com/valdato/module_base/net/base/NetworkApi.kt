package com.valdato.module_base.net.base

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求基类：子类给出 baseUrl 与拦截器，按服务接口缓存 Retrofit
 */
abstract class NetworkApi {

    private val retrofitMap = HashMap<String, Retrofit>()

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .apply { getInterceptor().forEach { addInterceptor(it) } }
            .build()
    }

    fun <T> getRetrofit(service: Class<T>): Retrofit = synchronized(retrofitMap) {
        retrofitMap.getOrPut(getBaseUrl() + service.name) {
            Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }

    open fun getInterceptor(): MutableList<Interceptor> = ArrayList()

    abstract fun getBaseUrl(): String
}
