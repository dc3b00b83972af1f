/*
 * Holds one record as thirteen String fields, each of which may be null.
 */
package com.example.module_main.entity

/**
 * Being a data class, equality and hashing compare all thirteen fields.
 */
data class ContentX(
    val id: String?,
    val kjmc: String?,
    val mbcj: String?,
    val mbcj_child: String?,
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
