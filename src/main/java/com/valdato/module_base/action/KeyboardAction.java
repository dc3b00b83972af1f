/*
 * Soft-keyboard helpers that each get the InputMethodManager from the view's context and do
 * nothing for a null view or an unavailable manager.
 */
package com.valdato.module_base.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 描述：软键盘操作
 *
 */
public interface KeyboardAction {
    /**
     * 显示软键盘
     *
     * @param view              视图
     */
    default void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 asks for the keyboard without the implicit or forced show flags.
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param view              视图
     */
    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so the view must be attached to a window;
            // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    default void toggleSoftInput(View view){
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view is only used for the null check and to reach the manager; the toggle acts
            // on the current keyboard state, not on this view.
            imm.toggleSoftInput(0, 0);
        }
    }
}
