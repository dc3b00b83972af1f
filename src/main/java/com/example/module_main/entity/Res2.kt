/*
 * Like Res1 without nianming: a nullable ContentX list plus optional note and title.
 */
package com.example.module_main.entity

data class Res2(
    val content: List<ContentX>?,
    val note: String?,
    val title: String?
)
