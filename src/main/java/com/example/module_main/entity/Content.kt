/*
 * Immutable record whose eight string fields, sort and time included, may all be null.
 */
package com.example.module_main.entity

data class Content(
    val id: String?,
    val kjmc: String?,
    val mbcs_child: String?,
    val mbjg: String?,
    val mbjx: String?,
    val shizhunianming: String?,
    val sort: String?,
    val time: String?
)
