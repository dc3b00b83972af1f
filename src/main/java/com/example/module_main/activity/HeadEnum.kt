package com.example.module_main.activity

/**
 * 罗盘读数回填到哪一个列表：头部条目（动象 dongXiang 为 1，静象 jingXiang 为 2）
 */
enum class HeadEnum(val value: Int) {
    /**
     * The only constant, so every HeadEnum value here is 0.
     */
    ITEM(0)
}
