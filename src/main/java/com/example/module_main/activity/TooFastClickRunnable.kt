/*
 * Shows a "点击过快" toast each time it runs, holding no state.
 */
package com.example.module_main.activity

import com.valdato.module_base.extend.showToast

object TooFastClickRunnable : Runnable {
    override fun run() {
        showToast("点击过快")
    }
}
