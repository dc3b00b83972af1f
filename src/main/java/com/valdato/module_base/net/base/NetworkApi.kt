/*
 * Each subclass supplies a base URL, and getRetrofit builds and caches a Retrofit for it per
 * service class. They share one lazily built OkHttpClient with 15 s connect and 30 s read
 * timeouts, Gson conversion and the LiveData call adapter. The default interceptor adds the app
 * id, timestamp, channel and brand headers to each request, and adds version and device id only
 * after init has run.
 */
package com.valdato.module_base.net.base

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.valdato.module_base.net.LiveDataCallAdapterFactory
import com.valdato.module_base.net.config.NetWorkInfo
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求基类：子类给出 baseUrl 与拦截器，按服务接口缓存 Retrofit。
 * 接口可返回 suspend 结果或 LiveData<Result<T>>
 */
abstract class NetworkApi {

    companion object {
        /**
         * Held in the companion, so one source serves every NetworkApi subclass.
         */
        private var requiredInfo: INetworkRequiredInfo? = null

        /** 应用启动时传入版本等公共参数的来源 */
        fun init(info: INetworkRequiredInfo) {
            requiredInfo = info
        }
    }

    private val retrofitMap = HashMap<String, Retrofit>()

    /**
     * getInterceptor is called once, when the client is first used, so the list it returns then is
     * fixed for this instance.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .apply { getInterceptor().forEach { addInterceptor(it) } }
            .build()
    }

    fun <T> getRetrofit(service: Class<T>): Retrofit = synchronized(retrofitMap) {
        // The key joins base URL and service name, so the same service on two hosts gets two
        // Retrofits. The lock keeps concurrent callers from building duplicates.
        retrofitMap.getOrPut(getBaseUrl() + service.name) {
            Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .build()
        }
    }

    /** 默认带上公共参数（请求头） */
    open fun getInterceptor(): MutableList<Interceptor> = mutableListOf(commonParamsInterceptor)

    abstract fun getBaseUrl(): String

    @SuppressLint("HardwareIds")
    private val commonParamsInterceptor = Interceptor { chain ->
        val info = requiredInfo
        // The timestamp header is taken per request, when the interceptor runs.
        val builder = chain.request().newBuilder()
            .header(NetWorkInfo.PUBLIC_APP_ID, NetWorkInfo.appId)
            .header(NetWorkInfo.PUBLIC_TS, System.currentTimeMillis().toString())
            .header(NetWorkInfo.CHANNEL, "android")
            .header(NetWorkInfo.PHONE_BRAND, Build.BRAND ?: "")
        if (info != null) {
            builder.header(NetWorkInfo.PUBLIC_APP_VER, info.appVersionName)
            // When ANDROID_ID comes back null, the device id header is left out.
            Settings.Secure.getString(info.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
                ?.let { builder.header(NetWorkInfo.PUBLIC_DEVICE_ID, it) }
        }
        chain.proceed(builder.build())
    }
}
