/*
 * Decides whether a toast's text is dropped. Null, empty and whitespace-only text are rejected,
 * and the toast argument is ignored here.
 */
package com.valdato.module_base.util.toast;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * 吐司拦截器：返回 true 时不显示
 */
public class ToastInterceptor {

    /** 默认拦截空文本 */
    public boolean intercept(Toast toast, CharSequence text) {
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.toString().trim());
    }
}
