/*
 * Immutable analysis list record whose location category is derived from its nullable type string.
 */
package com.example.module_main.entity

data class AnalysisListBean(
    val categoryId: Int,
    val code: String,
    val createTime: String,
    val dynamicCustomFlag: Int,
    val id: Int,
    val invalid: Int,
    val name: String,
    val pictures: String?,
    val type: String?,
    val staticCustomFlag: Int,
    val updateTime: String,
    val weight: Int
) {
    /**
     * Fixed at construction: "shuifa" yields SHUIFA, while null or any unmatched string yields
     * OTHER.
     */
    val locationType: AnalysisEnum = when (type) {
        "lailong" -> AnalysisEnum.LAILONG
        "shuifa" -> AnalysisEnum.SHUIFA
        "shanfa" -> AnalysisEnum.SHANFA
        else -> AnalysisEnum.OTHER
    }
}
