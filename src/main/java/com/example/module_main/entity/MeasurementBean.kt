/*
 * A serializable titled group holding an optional list of MeasurementChildBean entries.
 */
package com.example.module_main.entity

import java.io.Serializable

data class MeasurementBean(var title:String?,var itemList:List<MeasurementChildBean>?):Serializable
