/*
 * Holds string tags that key values posted through SuperLiveData.
 */
package com.valdato.module_mine.utils

object LiveDataTag {
    /**
     * 意见反馈标识
     */
    val FREE_BACK = "freeBack"
}
