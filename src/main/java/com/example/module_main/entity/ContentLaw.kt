/*
 * Immutable record of thirteen string fields, sort and time stored as text.
 */
package com.example.module_main.entity

/**
 * Unlike Content, every field here is non-nullable, so each must be supplied when constructed.
 */
data class ContentLaw(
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
