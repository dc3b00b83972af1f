/*
 * Links a KeyValue to a string value; both properties are reassignable.
 */
package com.example.module_main.entity

data class RideLineBean(
    var keyValue: KeyValue,
    var value: String,
)
