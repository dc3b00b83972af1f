/*
 * Builds a fixed lookup table that maps twenty-four mountain names to two degree ranges each on a
 * 360-degree circle, and tags each range with a two-character label. The table is built once, the
 * first time twentyFourSittingMountain is read through the shared instance. Every caller then gets
 * the same mutable map. Nothing here changes the map after it is built, so a caller that edits the
 * map or its lists changes what every other caller sees.
 */
package com.example.module_main

import com.example.module_main.entity.KeyValue
import com.example.module_main.entity.RideLineBean

/**
 * Holds no state apart from the lazily built table and offers no lookup of its own; reading the
 * map with a key not listed below gives null.
 */
class RideLineUtil {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still create only one
         * shared object.
         */
        val instance: RideLineUtil by lazy {
            RideLineUtil()
        }
    }

    // For each of the twenty-four sitting mountains, the degree ranges of its two ride lines
    val twentyFourSittingMountain: HashMap<String, MutableList<RideLineBean>> by lazy {
        // Keys follow the circle in steps of 15 degrees: each key's first range starts 15 degrees
        // after the previous key's, e.g. 354 for 子山午向, then 9, then 24, wrapping past 360.
        val temporary = hashMapOf<String, MutableList<RideLineBean>>()
        // Declared var because it is replaced by a new list before each key is filled.
        var rideLineBeans = arrayListOf<RideLineBean>()
        // Within a key, the two ranges start 12 degrees apart and each spans 1.5 degrees; here 354
        // + 12 = 366, which wraps to the 6 on the next line, so this key's ranges straddle zero.
        rideLineBeans.add(RideLineBean(KeyValue(354f, 355.5f), "壬子"))
        rideLineBeans.add(RideLineBean(KeyValue(6f, 7.5f), "子癸"))
        temporary["子山午向"] = rideLineBeans
        // A fresh list is needed here; clearing and refilling the old one would leave every key
        // pointing at one shared list holding only the last pair added.
        rideLineBeans = arrayListOf()
        // The second label of one key reappears as the first label of the next, so 子癸 marks ranges
        // under both 子山午向 and 癸山丁向.
        rideLineBeans.add(RideLineBean(KeyValue(9f, 10.5f),"子癸"))
        rideLineBeans.add(RideLineBean(KeyValue(21f, 22.5f),"癸丑"))
        temporary["癸山丁向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(24f, 25.5f),"癸丑"))
        rideLineBeans.add(RideLineBean(KeyValue(36f, 37.5f),"丑艮"))
        temporary["丑山未向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(39f, 40.5f),"丑艮"))
        rideLineBeans.add(RideLineBean(KeyValue(51f, 52.5f),"艮寅"))
        temporary["艮山坤向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(54f, 55.5f),"艮寅"))
        rideLineBeans.add(RideLineBean(KeyValue(66f, 67.5f),"寅甲"))
        temporary["寅山申向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(69f, 70.5f),"寅甲"))
        rideLineBeans.add(RideLineBean(KeyValue(81f, 82.5f),"甲卯"))
        temporary["甲山庚向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(84f, 85.5f),"甲卯"))
        rideLineBeans.add(RideLineBean(KeyValue(96f, 97.5f),"卯乙"))
        temporary["卯山酉向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(99f, 100.5f),"卯乙"))
        rideLineBeans.add(RideLineBean(KeyValue(111f, 112.5f),"乙辰"))
        temporary["乙山辛向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(114f, 115.5f),"乙辰"))
        rideLineBeans.add(RideLineBean(KeyValue(126f, 127.5f),"辰巽"))
        temporary["辰山戌向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(129f, 130.5f),"辰巽"))
        rideLineBeans.add(RideLineBean(KeyValue(141f, 142.5f),"巽巳"))
        temporary["巽山乾向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(144f, 145.5f),"巽巳"))
        rideLineBeans.add(RideLineBean(KeyValue(156f, 157.5f),"巳丙"))
        temporary["巳山亥向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(159f, 160.5f),"巳丙"))
        rideLineBeans.add(RideLineBean(KeyValue(171f, 172.5f),"丙午"))
        temporary["丙山壬向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(174f, 175.5f),"丙午"))
        rideLineBeans.add(RideLineBean(KeyValue(186f, 187.5f),"午丁"))
        temporary["午山子向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(189f, 190.5f),"午丁"))
        rideLineBeans.add(RideLineBean(KeyValue(201f, 202.5f),"丁未"))
        temporary["丁山癸向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(204f, 205.5f),"丁未"))
        rideLineBeans.add(RideLineBean(KeyValue(216f, 217.5f),"未坤"))
        temporary["未山丑向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(219f, 220.5f),"未坤"))
        rideLineBeans.add(RideLineBean(KeyValue(231f, 232.5f),"坤申"))
        temporary["坤山艮向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(234f, 235.5f),"坤申"))
        rideLineBeans.add(RideLineBean(KeyValue(246f, 247.5f),"申庚"))
        temporary["申山寅向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(249f, 250.5f),"申庚"))
        rideLineBeans.add(RideLineBean(KeyValue(261f, 262.5f),"庚酉"))
        temporary["庚山甲向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(264f, 265.5f),"庚酉"))
        rideLineBeans.add(RideLineBean(KeyValue(276f, 277.5f),"酉辛"))
        temporary["酉山卯向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(279f, 280.5f),"酉辛"))
        rideLineBeans.add(RideLineBean(KeyValue(291f, 292.5f),"辛戌"))
        temporary["辛山乙向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(294f, 295.5f),"辛戌"))
        rideLineBeans.add(RideLineBean(KeyValue(306f, 307.5f),"戌乾"))
        temporary["戌山辰向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(309f, 310.5f),"戌乾"))
        rideLineBeans.add(RideLineBean(KeyValue(321f, 322.5f),"乾亥"))
        temporary["乾山巽向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(324f, 325.5f),"乾亥"))
        rideLineBeans.add(RideLineBean(KeyValue(336f, 337.5f),"亥壬"))
        temporary["亥山巳向"] = rideLineBeans
        rideLineBeans = arrayListOf()
        rideLineBeans.add(RideLineBean(KeyValue(339f, 340.5f),"亥壬"))
        // The last key ends with 壬子, the label that opens 子山午向, which closes the circle at 351 to
        // 352.5, just before 354.
        rideLineBeans.add(RideLineBean(KeyValue(351f, 352.5f),"壬子"))
        temporary["壬山丙向"] = rideLineBeans
        // This map becomes the cached value; the block runs at most once, so later reads return
        // this same object.
        temporary
    }

}
