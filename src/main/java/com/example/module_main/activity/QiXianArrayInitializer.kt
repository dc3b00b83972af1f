/*
 * Returns a new list of the 24 two-character direction names, each pairing neighbours and the last
 * wrapping back to the first, then 未知.
 */
package com.example.module_main.activity

internal object QiXianArrayInitializer : () -> ArrayList<String>{
    override fun invoke(): ArrayList<String> {
        return arrayListOf("壬子方","子癸方","癸丑方","丑艮方","艮寅方","寅甲方","甲卯方","卯乙方","乙辰方","辰巽方","巽巳方","巳丙方","丙午方","午丁方","丁未方","未坤方","坤申方","申庚方","庚酉方","酉辛方","辛戌方","戌乾方","乾亥方","亥壬方","未知")
    }
}
