/*
 * Groups a count, title, note, value, two names and a nullable ReX list.
 */
package com.example.module_main.entity

data class ResLawAnalysis(
    val count: Int,
    val mbcj_name: String,
    val mbcs_child_name: String,
    val note: String,
    val res: List<ReX>?,
    val title: String,
    val value: String
)
