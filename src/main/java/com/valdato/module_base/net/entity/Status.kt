/*
 * Lists the three states a request result can report.
 */
package com.valdato.module_base.net.entity

/**
 * 状态
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
