/*
 * Returns null without touching the given EditText.
 */
package com.example.module_main.activity

import android.widget.EditText

class ShowInputEditTextCallback : (EditText) -> Void? {
    override fun invoke(editText: EditText): Void? {
        return null
    }
}
