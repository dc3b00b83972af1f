/*
 * Wraps a nullable T payload with a status code and optional message.
 */
package com.example.module_main.entity

data class TripartiteResult<T>(
    var code: Int,

    var message: String?,

    var content: T?
) {
    /**
     * Only code 200 counts as success, even if content is null.
     */
    fun isSuccess() = code == 200
}
