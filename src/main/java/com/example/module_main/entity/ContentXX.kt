/*
 * Holds a count, several nullable strings and a nullable list of Re items.
 */
package com.example.module_main.entity

data class ContentXX(
    val count: Int?,
    val mbcj_name: String?,
    val mbcs_child_name: String?,
    val note: String?,
    val res: List<Re>?,
    val title: String?,
    val value: String?
)
