/*
 * Returns the installed app's version name from the package manager, or an empty string when it
 * has none.
 */
package com.valdato.module_base.util

/**
 * 当前应用的版本信息
 */
object AppInfoUtil {

    fun versionName(): String {
        val context = ContextUtil.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
