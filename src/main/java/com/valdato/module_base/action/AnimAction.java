package com.valdato.module_base.action;

import com.valdato.module_base.R;

/**
 * 描述：窗口动画样式
 */
public interface AnimAction {

    /** iOS 式的缩放渐显 */
    int ANIM_IOS = R.style.IOSAnimStyle;

    /** 从底部弹出 */
    int ANIM_BOTTOM = R.style.BottomAnimStyle;
}
