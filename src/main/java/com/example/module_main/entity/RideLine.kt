/*
 * Pairs a value string with a list of RideLineBean entries.
 */
package com.example.module_main.entity

data class RideLine(
    var value: String,
    var map: List<RideLineBean>,
)
