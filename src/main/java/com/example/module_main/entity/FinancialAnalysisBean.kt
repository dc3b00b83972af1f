/*
 * Read-only data holder pairing status fields (code, success, error, message) with four nullable
 * Res2 results.
 */
package com.example.module_main.entity

data class FinancialAnalysisBean(
    val code: Int,
    val demo: String,
    val demo_note: String,
    val error: String,
    val message: String,
    val res_1: Res2?,
    val res_2: Res2?,
    val res_3: Res2?,
    val res_4: Res2?,
    val success: Boolean,
    val title: String
)
