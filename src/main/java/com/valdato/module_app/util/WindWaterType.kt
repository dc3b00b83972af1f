/*
 * WindWaterUtil matches a type string against these values after splitting each at 、, so SIX_BOOM
 * covers four names.
 */
package com.valdato.module_app.util

/**
 * 风水分析的场景类型：value 是服务端事项的 type（六煞类可有多个名称，以“、”分隔）；
 * 不支持的场景为 OTHER，value 为提示语
 */
enum class WindWaterType(val value: String) {
    OFFICE("bangongshi"),
    STUDY("shufang"),
    BEDROOM("woshi"),
    GODHEAD("shenwei"),
    SIX_BOOM("六煞、五鬼、祸害、绝命"),
    KITCHEN("chufang"),
    WATER_METHOD("shuifa"),
    YA_MAHO("shanfa"),
    LAI_LONG("lailong"),
    FINANCIAL("caiwei"),
    OTHER("该场景暂未开放，敬请期待")
}
