/*
 * Mutable, serializable list entry whose view type is derived from its type string, so a
 * multi-type adapter can pick a layout for each entry.
 */
package com.example.module_main.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

class WindWaterHeadBean : MultiItemEntity, Serializable {
    companion object {
        const val POSITION = 1
        const val SIT_TO = 0
        const val TIME = 2
        const val QUIET = 3
        const val VICTIM = 4
    }
    var id: Int = 0
    var name: String? = null
    var thingsId: Int = 0
    var type: String? = null
    var firstPair = Pair(-1, "")
    var secondPair = Pair(-1, "")
    var yearUnit = ""
    var customScene = ""

    /**
     * A null or unmatched type falls back to SIT_TO (0); for example, "TIME" yields 2.
     */
    override val itemType: Int
        get() = when (type) {
            "POSITION" -> POSITION
            "TIME" -> TIME
            "SINGLE_OR_RIDE_LINE" -> QUIET
            "CUSTOM_VALUE" -> VICTIM
            else -> SIT_TO
        }


}
