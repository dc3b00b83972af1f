/*
 * Holds one saved case record: identifying strings, a TopList list and a CaseSaveBottomBean result
 * list.
 */
package com.example.module_main.entity

data class HistoryCaseBean(
    val categoryId: Int,
    val code: String,
    val deleted: String,
    val id: String,
    val thingType: String?,
    val list:MutableList<TopList>,
    val measureTime: String,
    val name: String,
    val resultList:MutableList<CaseSaveBottomBean>,
    val saveFlag: String,
    val thingId: Int,
    val thingsName: String,
    val url: String,
    val userId: String,
    var thingsPictures:String?,
    var version:String?
)
