/*
 * Callback that receives one value of type T when a click occurs.
 */
package com.valdato.module_base.callback;

/**
 * 前言 :     通用点击监听器
 */

public interface IClickListener<T> {
    void click(T t);
}
