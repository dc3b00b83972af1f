/*
 * A mutable position-and-index pair, both defaulting to zero.
 */
package com.example.module_main.entity

data class MeasureHeadBean(var position:Int = 0,var index:Int = 0)
