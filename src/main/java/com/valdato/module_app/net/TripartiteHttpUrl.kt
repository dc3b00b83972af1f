package com.valdato.module_app.net

object TripartiteHttpUrl {

    /**
     * No leading slash, so these paths resolve relative to the base URL path; that base must end
     * with "/" for Retrofit to accept them.
     */
    private const val HOST_NAME: String = "Index/Api/"

    /**
     * 万年历分析接口 --气势分析
     */
    const val QI_ANALYSIS = HOST_NAME + "bangongshi"

    /**
     * 万年历分析接口 --气势分析 卧室
     */
    const val QI_ANALYSIS_BEDROOM = HOST_NAME + "woshi"

    /**
     *  万年历分析接口 --气势分析 厨房
     */
    const val QI_ANALYSIS_KITCHEN = HOST_NAME + "chufang"

    /**
     *  万年历分析接口 --气势分析 财位
     */
    const val QI_ANALYSIS_FINANCIAL = HOST_NAME + "caiwei"

    /**
     *  万年历分析接口 --气势分析 神位
     */
    const val QI_ANALYSIS_GODHEAD = HOST_NAME + "shenwei"

    /**
     * 万年历分析接口 --气势分析 书房
     */
    const val QI_ANALYSIS_STUDY = HOST_NAME + "shufang"

    /**
     * 万年历分析接口 --气势分析 六爻卜卦
     */
    const val QI_ANALYSIS_SIX_BOOM = HOST_NAME + "common_one"

    /**
     * 万年历分析接口 --气势分析 来龙
     */
    const val QI_ANALYSIS_LAI_LONG = HOST_NAME + "lailong"





    /**
     * 万年历分析接口 --气势分析 山法
     */
    const val QI_ANALYSIS_YA = HOST_NAME + "shanfa"

    /**
     * 万年历分析接口 --气势分析 水法
     */
    const val QI_ANALYSIS_WATER = HOST_NAME + "shuifa"


}
