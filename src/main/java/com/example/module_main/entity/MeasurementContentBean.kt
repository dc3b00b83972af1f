/*
 * A serializable leaf of three optional strings, at the bottom of the measurement nesting.
 */
package com.example.module_main.entity

import java.io.Serializable

data class MeasurementContentBean(var kjmc:String?,var mbjg:String?,var mbjx:String?):Serializable
