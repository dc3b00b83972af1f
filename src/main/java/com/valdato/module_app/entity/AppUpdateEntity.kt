package com.valdato.module_app.entity

/**
 * 版本检查的结果：needRemind 1 显示新版本红点，upgrade 0 不弹更新，forceUpgrade 1 强制更新
 */
data class AppUpdateEntity(
    val needRemind: Int,
    val forceUpgrade: Int,
    val upgrade: Int,
    val version: String,
    val url: String,
    val upgradeLog: String
)
