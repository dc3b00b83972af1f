/*
 * Returns a new empty LinkedList on every call, so no two callers share one list.
 */
package com.example.module_main.activity

import com.example.module_main.entity.WindWaterHeadBean
import java.util.LinkedList

internal object HeadListInitializer : () -> LinkedList<WindWaterHeadBean>{
    override fun invoke(): LinkedList<WindWaterHeadBean> {
        return LinkedList<WindWaterHeadBean>()
    }
}
