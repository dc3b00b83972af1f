/*
 * Builds a fresh list of the same 24 labels as SitLocationArray2Supplier but starting at 子山午向,
 * with 壬山丙向 moved last, so index 0 here is index 1 there.
 */
package com.example.module_main.activity

object SitLocationArraySupplier : () -> java.util.ArrayList<String> {
    override fun invoke(): java.util.ArrayList<String> {
        return arrayListOf(
            "子山午向",
            "癸山丁向",
            "丑山未向",
            "艮山坤向",
            "寅山申向",
            "甲山庚向",
            "卯山酉向",
            "乙山辛向",
            "辰山戌向",
            "巽山乾向",
            "巳山亥向",
            "丙山壬向",
            "午山子向",
            "丁山癸向",
            "未山丑向",
            "坤山艮向",
            "申山寅向",
            "庚山甲向",
            "酉山卯向",
            "辛山乙向",
            "戌山辰向",
            "乾山巽向",
            "亥山巳向",
            "壬山丙向"
        )
    }
}
