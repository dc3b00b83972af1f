/*
 * Each constant's value is the type string it matches; OTHER holds an empty string.
 */
package com.example.module_main.entity

/**
 * 山水类事项的类型：来龙、水法、山法（其余为 OTHER）
 */
enum class AnalysisEnum(val value: String) {
    LAILONG("lailong"),
    SHUIFA("shuifa"),
    SHANFA("shanfa"),
    OTHER("")
}
