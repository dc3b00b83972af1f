/*
 * Holds one record of thirteen text fields, each nullable, so a missing value is stored as null
 * instead of being required.
 */
package com.example.module_main.entity

data class Re(
    val danzi_name: String?,
    val id: String?,
    val kjmc: String?,
    val mbcj: String?,
    val mbcs: String?,
    val mbcs_child: String?,
    val mbjg: String?,
    val mbjx: String?,
    val sort: String?,
    val sxcs: String?,
    val sxcs_child: String?,
    val sxlb: String?,
    val time: String?
)
