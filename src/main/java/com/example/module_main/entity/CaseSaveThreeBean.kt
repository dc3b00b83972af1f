/*
 * Mutable record of three string fields and an integer weight.
 */
package com.example.module_main.entity

data class CaseSaveThreeBean(
    var kjmc: String,
    var mbjg: String,
    var mbjx: String,
    var weight: Int
)
