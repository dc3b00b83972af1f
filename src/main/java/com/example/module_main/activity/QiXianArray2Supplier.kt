/*
 * Builds a fresh list of 25 labels on each call: 24 direction entries followed by a final "未知"
 * entry, so index 24 is the last valid position.
 */
package com.example.module_main.activity

object QiXianArray2Supplier : () -> java.util.ArrayList<String> {
    override fun invoke(): java.util.ArrayList<String> {
        return arrayListOf(
            "亥壬方",
            "壬子方",
            "子癸方",
            "癸丑方",
            "丑艮方",
            "艮寅方",
            "寅甲方",
            "甲卯方",
            "卯乙方",
            "乙辰方",
            "辰巽方",
            "巽巳方",
            "巳丙方",
            "丙午方",
            "午丁方",
            "丁未方",
            "未坤方",
            "坤申方",
            "申庚方",
            "庚酉方",
            "酉辛方",
            "辛戌方",
            "戌乾方",
            "乾亥方",
            "未知"
        )
    }
}
