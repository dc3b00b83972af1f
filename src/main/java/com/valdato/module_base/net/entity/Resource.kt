/*
 * Request state for the UI. loading has code 0 and no message, success has code 200 and no
 * message, and error carries the caller's message and code, while each keeps whatever data was
 * passed in.
 */
package com.valdato.module_base.net.entity

/**
 * 界面观察的请求状态：加载中、成功（带数据）、失败（带信息与错误码）
 */
data class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val code: Int
) {
    companion object {
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null, 0)

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, 200)

        fun <T> error(msg: String, code: Int, data: T?): Resource<T> = Resource(Status.ERROR, data, msg, code)
    }
}
