/*
 * Holds a title and note with an optional list of ContentXLaw entries.
 */
package com.example.module_main.entity

data class ZuoxiangQushui(val content: List<ContentXLaw>?, val note: String, val title: String)
