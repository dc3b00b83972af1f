/*
 * Immutable analysis tab record holding identifiers, a name, an invalid flag and timestamp
 * strings.
 */
package com.example.module_main.entity

data class AnalysisTabBean(
    val code: String,
    val createTime: String,
    val id: Int,
    val invalid: Int,
    val name: String,
    val updateTime: String
)
