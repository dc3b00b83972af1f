/*
 * Supplies a single length filter that caps input text at five characters.
 */
package com.example.module_main.activity

import android.text.InputFilter

object InputLengthFilters : () -> Array<InputFilter> {
    override fun invoke(): Array<InputFilter> {
        return arrayOf(InputFilter.LengthFilter(5))
    }
}
