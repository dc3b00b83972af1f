/*
 * A serializable titled node of MeasurementContentBean items, where isAddText defaults to true.
 */
package com.example.module_main.entity

import java.io.Serializable

data class MeasurementChildBean(var title:String?, var itemList:List<MeasurementContentBean>?, var isAddText:Boolean = true):Serializable
