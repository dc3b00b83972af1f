/*
 * Mutable record of one analysis entry's strings, integer type and integer pair; implements
 * Serializable, and customScene defaults to empty.
 */
package com.example.module_main.entity

import java.io.Serializable

data class AnalysisItemBean(
    var title: String,
    var item2: String,
    var type: Int,
    var pair: Pair<Int, Int>,
    var customScene: String = "",
) : Serializable
