/*
 * Mutable record pairing a unit name and value with an integer weight.
 */
package com.example.module_main.entity

/**
 * Only type is nullable; customScene and remark may be omitted and default to empty.
 */
data class CaseSaveTopBean(
    var unitName: String,
    var unitValue: String,
    var mbjx: String,
    var weight: Int,
    //案例导入-模板
    var type: String?,
    //案例导入-模板关联的场景
    var customScene: String = "",
    var remark: String = "",
)
