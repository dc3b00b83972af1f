/*
 * Holds one history case record as nine mutable strings, compared by all of them.
 */
package com.valdato.module_mine.entity

data class HistoryCaseBean(
    var id: String,
    var name: String,
    var thingId: String,
    var code: String,
    var saveFlag: String,
    var userId: String,
    var measureTime: String,
    var deleted: String,
    var categoryId: String
)
