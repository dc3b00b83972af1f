package com.valdato.module_app.net

import android.app.Application
import com.valdato.module_base.net.base.NetworkApi

/**
 * 罗盘服务端（/lp 接口）的网络配置
 */
object CompassNetWorkApi : NetworkApi() {

    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun <T> getService(service: Class<T>): T = getRetrofit(service).create(service)

    override fun getBaseUrl(): String = System.getProperty("compass.server") ?: "http://127.0.0.1:8080/"
}
