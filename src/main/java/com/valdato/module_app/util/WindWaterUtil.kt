/*
 * Maps a type string to its scene: the first constant in declaration order whose split value
 * contains the string exactly, so 五鬼 gives SIX_BOOM. OTHER is skipped.
 */
package com.valdato.module_app.util

/**
 * 事项类型对应的风水分析场景
 */
class WindWaterUtil private constructor() {

    fun checkWindWaterType(type: String): WindWaterType {
        if (type.isEmpty()) return WindWaterType.OTHER
        return WindWaterType.values().firstOrNull {
            it != WindWaterType.OTHER && it.value.split("、").contains(type)
        } ?: WindWaterType.OTHER
    }

    companion object {
        val instance: WindWaterUtil by lazy { WindWaterUtil() }
    }
}
