/*
 * Callback that receives two values of types T and P when a click occurs.
 */
package com.valdato.module_base.callback;

/**
 * 前言 :     通用点击监听器
 */

public interface IClickTwoParamsListener<T,P> {
    void click(T t,P p);
}
