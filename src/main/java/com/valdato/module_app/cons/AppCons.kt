/*
 * Holds one shared app-type string, inlined wherever it is used.
 */
package com.valdato.module_app.cons

object AppCons {
    const val APP_TYPE_BY_LP = "lp"
}
