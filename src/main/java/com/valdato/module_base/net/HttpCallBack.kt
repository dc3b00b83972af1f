/*
 * Shared global settings: error codes to ignore, and tip callbacks that must be assigned before
 * use.
 */
package com.valdato.module_base.net

object HttpCallBack {
    /**
     * 需要忽略的错误码
     */
    val ignoreCode: MutableList<Int> = ArrayList()

    /**
     * 错误提示方法
     */
    lateinit var errorToast: (tips: String) -> Unit

    /**
     * 异常提示方法
     */
    lateinit var exceptionToast: (tips: String) -> Unit
}
