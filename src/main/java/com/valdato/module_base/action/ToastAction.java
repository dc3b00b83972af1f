/*
 * Toast shortcuts that pass text or a string resource id straight to ToastUtils.show.
 */
package com.valdato.module_base.action;

import com.valdato.module_base.util.toast.ToastUtils;

/**
 * 描述：对于吐司的相关属性方法的操作
 *
 */
public interface ToastAction {


    default void showToast(CharSequence text) {
        ToastUtils.show(text);
    }


    default void showToast(int id) {
        ToastUtils.show(id);
    }
}
