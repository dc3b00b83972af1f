/*
 * Groups a nullable list of CaseSaveThreeBean entries under a title and weight.
 */
package com.example.module_main.entity

data class CaseSaveTwoBean(
    var title: String,
    var weight: Int,
    var contentList: MutableList<CaseSaveThreeBean>?
)
