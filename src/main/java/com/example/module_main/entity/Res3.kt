/*
 * Holds only a nullable ContentXX list and an optional title, with no note.
 */
package com.example.module_main.entity

data class Res3(
    val content: List<ContentXX>?,
    val title: String?
)
