/*
 * Reports whether the active network is connected; when there is no active network, the null check
 * makes the result false.
 */
package com.valdato.module_base.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络状态
 */
object NetWorkUtils {

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = ContextUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
