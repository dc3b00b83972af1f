/*
 * Lists four compass image modes; each takes an integer mode that is not kept as a property.
 */
package com.example.module_main.fragment

enum class CompassImage(mode: Int) {

    DEFAULT(0), TERNARY(2), SANHE(3),

    //综合
    COMPREHENSIVE(1)

}
