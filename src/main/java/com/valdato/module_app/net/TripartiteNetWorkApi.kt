/*
 * Builds service objects for a third-party host through the NetworkApi base, supplying its own
 * base URL and a single DecodeInterceptor.
 */
package com.valdato.module_app.net

import com.valdato.module_app.net.intercepet.DecodeInterceptor
import com.valdato.module_base.net.base.NetworkApi
import okhttp3.Interceptor

class TripartiteNetWorkApi : NetworkApi() {

    companion object {
        val instant: TripartiteNetWorkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TripartiteNetWorkApi()
        }
    }

    fun <T> getService(service: Class<T>): T {
        // Always goes through the shared instant, even when called on another instance.
        return instant.getRetrofit(service).create(service)
    }

    override fun getInterceptor(): MutableList<Interceptor> {
        val interceptors: MutableList<Interceptor> = ArrayList()
        interceptors.add(DecodeInterceptor())
        return interceptors
    }

    override fun getBaseUrl(): String {
        // A set compass.server system property overrides the default host; when the lookup returns
        // null, the fixed URL is used.
        return System.getProperty("compass.server") ?: "https://w.yxs.bj.cn/"
    }

}
