/*
 * Pairs an Int icon with a name; both are mutable vars.
 */
package com.example.module_main.entity

data class DrawerBean(var icon: Int, var name: String) {
}
