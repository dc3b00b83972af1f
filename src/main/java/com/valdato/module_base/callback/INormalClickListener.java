/*
 * Callback with no arguments, called when a click occurs.
 */
package com.valdato.module_base.callback;

/**
 * 前言 :     通用点击监听器
 */

public interface INormalClickListener {
    void click();
}
