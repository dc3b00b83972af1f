/*
 * Holds one named item with its unit name, unit value and integer weight; only remark can be
 * reassigned later.
 */
package com.example.module_main.entity

data class TopList(
    val caseStudyId: String,
    val id: String,
    val mbjx: String,
    val thingsName: String,
    val unitName: String,
    val unitValue: String,
    val weight: Int,
    val customScene: String?,
    val type: String?,
    var remark: String?
)
