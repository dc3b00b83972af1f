/*
 * Holds one constant string key, "edit_case", for tagging events.
 */
package com.example.module_main.event

object EventTag {
    const val EDIT_CASE = "edit_case"
}
