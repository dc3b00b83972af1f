/*
 * Builds a fresh list of the 24 sitting/facing labels starting from 壬山丙向. SitLocationArraySupplier
 * holds the same labels shifted by one, so entry i here equals its entry i-1, with 0 wrapping to
 * 23.
 */
package com.example.module_main.activity

object SitLocationArray2Supplier : () -> java.util.ArrayList<String> {
    override fun invoke(): java.util.ArrayList<String> {
        return arrayListOf(
            "壬山丙向",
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
            "亥山巳向"
        )
    }
}
