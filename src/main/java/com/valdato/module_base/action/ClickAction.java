/*
 * A mixin for anything that can find views by id. The default setOnClickListener overloads attach
 * the implementer as click listener to views given by id or directly, so all their clicks reach
 * one onClick.
 */
package com.valdato.module_base.action;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * 描述：点击事件：把一组 View 的点击交给实现者的 onClick
 */
public interface ClickAction extends View.OnClickListener {

    <V extends View> V findViewById(@IdRes int id);

    default void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    default void setOnClickListener(View... views) {
        for (View view : views) {
            // Null views are skipped instead of failing.
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    default void onClick(View view) {
    }
}
