/*
 * Holds the same thirteen String fields as ContentX, but none may be null.
 */
package com.example.module_main.entity

/**
 * Non-null types mean a Kotlin caller must supply every value.
 */
data class ContentXLaw(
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
