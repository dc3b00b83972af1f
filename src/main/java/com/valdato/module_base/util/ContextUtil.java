/*
 * Gives static code access to the application Context held by BaseApplication. The constructor
 * throws, so the class is never instantiated.
 */
package com.valdato.module_base.util;

import android.content.Context;

import com.valdato.module_base.base.BaseApplication;

public class ContextUtil {

    /** don't let anyone instantiate this class */
    private ContextUtil() {
        throw new UnsupportedOperationException("ContextUtil can't be instantiated!");
    }
    //全局context
    public static Context getContext() {
        return BaseApplication.Companion.getAppContext();
    }
}
