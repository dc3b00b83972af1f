/*
 * Bundles ids, names, time, flag, version and two result lists.
 */
package com.example.module_main.entity

/**
 * Only id has a default and only version is nullable.
 */
data class SaveBean(
    var id: String = "",
    var caseStudyName: String,
    var thingsId: String,
    var categoryId: String,
    var measureTime: String,
    var saveFlag: String,
    var thingsName: String,
    var list: List<CaseSaveTopBean>,
    var resultList: List<CaseSaveBottomBean>,
    var version: String?,
)
