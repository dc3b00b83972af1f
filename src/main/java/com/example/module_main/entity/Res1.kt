/*
 * Pairs a nullable Content list with optional nianming, note and title strings.
 */
package com.example.module_main.entity

data class Res1(
    val content: List<Content>?,
    val nianming: String?,
    val note: String?,
    val title: String?
)
