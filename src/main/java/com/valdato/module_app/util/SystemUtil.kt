/*
 * Gives device details through one lazily created instance; deviceBrand reads Build.BRAND on each
 * access.
 */
package com.valdato.module_app.util

import android.os.Build

/**
 * 设备信息
 */
class SystemUtil private constructor() {

    /** 手机品牌 */
    val deviceBrand: String? get() = Build.BRAND

    companion object {
        private val instance by lazy { SystemUtil() }

        @JvmName("sharedInstance")
        fun getInstance(): SystemUtil = instance
    }
}
