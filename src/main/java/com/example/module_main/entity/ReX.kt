/*
 * Carries the same fields as Re plus mbcj_child, all fourteen non-null, so every value must be
 * supplied on construction.
 */
package com.example.module_main.entity

data class ReX(
    val danzi_name: String,
    val id: String,
    val kjmc: String,
    val mbcj: String,
    val mbcj_child: String,
    val mbcs: String,
    val mbcs_child: String,
    val mbjg: String,
    val mbjx: String,
    val sort: String,
    val sxcs: String,
    val sxcs_child: String,
    val sxlb: String,
    val time: String
)
