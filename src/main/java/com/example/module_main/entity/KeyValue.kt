/*
 * Mutable Float pair; min is not checked against max.
 */
package com.example.module_main.entity

data class KeyValue(
    var min: Float,
    var max: Float
)
