/*
 * Default resource lookups that resolve against the Context returned by the implementer's
 * getContext(), using ContextCompat for colors, drawables and system services.
 */
package com.valdato.module_base.action;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 描述：接口中不可以添加 成员变量，但是可以有 静态常量
 *
 */
public interface ResourcesAction {

    default String getResourceStringById(int id) {
        return getContext().getResources().getString(id);
    }

    default int getResourceColorById(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    default Drawable getResourceDrawableById(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    default <S> S getResourceSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }


    /**
     * A null context makes getResourceStringById throw NullPointerException.
     */
    Context getContext();
}
