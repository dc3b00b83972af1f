/*
 * Holds a response with status text, an optional result list and three optional same-typed result
 * slots.
 */
package com.example.module_main.entity

/**
 * res_one, res_two and res_three all share the ZuoxiangQushui type.
 */
data class LawAnalysisBean(
    val code: Int,
    val demo: String,
    val demo_note: String,
    val error: String,
    val message: String,
    val name: String,
    val success: Boolean,
    val use: String,
    val res: List<ResLawAnalysis>?,
    val res_one: ZuoxiangQushui?,//左右象
    val res_two: ZuoxiangQushui?,//前后象
    val res_three: ZuoxiangQushui?,//龙虎
    val res_no_data: String?//敬请期待
)
