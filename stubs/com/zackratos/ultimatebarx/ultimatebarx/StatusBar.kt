package com.zackratos.ultimatebarx.ultimatebarx

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

/**
 * Stand-in for UltimateBarX 0.8 (not served): colours the status bar, sets light or dark icons
 * and whether the content sits below the bar.
 */
class BarConfig {
    var color: Int? = null
    var colorRes: Int? = null
    var fitWindow: Boolean = true
    var light: Boolean = false
}

fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    val color = config.colorRes?.let { ContextCompat.getColor(this, it) } ?: config.color
    if (color != null) window.statusBarColor = color
    WindowCompat.setDecorFitsSystemWindows(window, config.fitWindow)
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = config.light
}
