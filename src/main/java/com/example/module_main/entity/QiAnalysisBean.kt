/*
 * An analysis response where every field except success is nullable.
 */
package com.example.module_main.entity

/**
 * res and res_1 share Res1, and res_3 and res_4 share Res3.
 */
data class QiAnalysisBean(
    val code: Int?,//0 没触发规则/已毕 1已触发规则 2未使用神立相关规则
    val demo: String?,
    val demo_note: String?,
    val error: String?,
    val message: String?,
    val res: Res1?,//下元
    val res_1: Res1?,//中元
    val res_2: Res2?,
    val res_3: Res3?,
    val res_4: Res3?,
    val success: Boolean
)
