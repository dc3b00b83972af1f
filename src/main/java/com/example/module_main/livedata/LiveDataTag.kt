/*
 * Names the string keys under which view-model live data is published and observed, such as the
 * analysis tab list.
 */
package com.example.module_main.livedata

object LiveDataTag {
    /**
     * Each key is a plain val rather than const, so it is not inlined at compile time.
     */
    val ANALYSIS_TAB = "AnalysisTab"

    //获取风水分析列表
    val ANALYSIS_TAB_LIST = "AnalysisTabList"

    //获取风水详情列表
    val ANALYSIS_TAB_LIST_DETAIL = "AnalysisTabListDetail"

    //风水分析保存
    val QI_ANALYSIS_SAVE = "QiAnalysisSave"

    //历史案例详情
    val HistoryCaseDetails = "HistoryCaseDetails"

    // 户型测量状态
    val MEASUREMENT_RESULT = "MeasurementResult"

    val MEASUREMENT_LAW_RESULT = "MeasurementLawResult"


    val MEASUREMENT_FINANCIAL_RESULT = "MeasurementFinancialresult"


    //风水 可视化测量
    val VISIBLE_QI_ANALYZE = "VisibleQiAnalyze"

}
