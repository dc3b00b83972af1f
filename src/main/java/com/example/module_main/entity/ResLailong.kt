/*
 * Carries a title, note and optional ContentLaw list.
 */
package com.example.module_main.entity

data class ResLailong(
    val content: List<ContentLaw>?,
    val note: String,
    val title: String
)
