/*
 * One page of history records with totals; HistoryCaseActivity treats current as a 1-based page
 * number and pages as the last page number.
 */
package com.valdato.module_mine.entity

/**
 * 测算历史分页（/lp/analyze/list）
 */
data class MeasureHistoryBean(
    var records: MutableList<RecordsBean>?,
    var total: Int,
    var current: Int,
    var size: Int,
    var pages: Int
) {
    data class RecordsBean(
        var id: String,
        var name: String?,
        var measureTime: String?,
        var thingsName: String?
    )
}
