/*
 * Mutable record pairing a unit name and weight with a nullable list of detail items.
 */
package com.example.module_main.entity

data class CaseSaveBottomBean(
    var unitName: String,
    var weight: Int,
    var detailList: MutableList<CaseSaveTwoBean>?
)
