/*
 * Sets up the shared network layer for the compass server. init passes a default request config to
 * NetworkApi, getService builds a Retrofit service, and each request carries the stored access
 * token as a header when one is saved.
 */
package com.valdato.module_app.net

import android.app.Application
import com.valdato.module_app.cons.MMKVCons
import com.valdato.module_base.net.base.NetworkApi
import com.valdato.module_base.net.config.DefaultNetWorkRequestInfo
import com.valdato.module_base.net.config.NetWorkInfo
import com.valdato.module_base.util.MMKVUtil
import okhttp3.Interceptor

/**
 * 罗盘服务端（/lp 接口）的网络配置：公共参数与登录后的 accessToken。
 * 服务端地址取系统属性 compass.server（见 README），默认本机
 */
object CompassNetWorkApi : NetworkApi() {

    @JvmStatic
    fun init(application: Application) {
        NetworkApi.init(DefaultNetWorkRequestInfo(application))
    }

    @JvmStatic
    fun <T> getService(service: Class<T>): T = getRetrofit(service).create(service)

    override fun getInterceptor(): MutableList<Interceptor> = super.getInterceptor().apply {
        add(Interceptor { chain ->
            val token = MMKVUtil.getInstance().getString(MMKVCons.ACCESS_TOKEN)
            val request = chain.request().newBuilder()
            if (token.isNotEmpty()) request.header(NetWorkInfo.PUBLIC_ACCESS_TOKEN, token)
            chain.proceed(request.build())
        })
    }

    override fun getBaseUrl(): String = System.getProperty("compass.server") ?: "http://127.0.0.1:8080/"
}
