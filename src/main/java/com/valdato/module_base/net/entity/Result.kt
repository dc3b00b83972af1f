/*
 * Generic response envelope with code, message and optional payload; success means code 200.
 */
package com.valdato.module_base.net.entity

import com.valdato.module_base.net.config.HttpConfig

/**
 * 请求数据返回的统一相应
 */
data class Result<T>(
    val code: Int,
    val message: String = "",
    val data: T? = null
) {
    val isSuccess: Boolean get() = code == HttpConfig.REQUEST_SUCCESS_CODE
}
