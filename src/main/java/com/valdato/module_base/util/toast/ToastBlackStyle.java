/*
 * Supplies the toast gravity and builds a fresh text view for each toast: white 14 sp text on a
 * rounded, translucent black background.
 */
package com.valdato.module_base.util.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 黑底白字的吐司样式
 */
public class ToastBlackStyle {

    private final Context mContext;

    public ToastBlackStyle(Context context) {
        mContext = context;
    }

    int getGravity() {
        return Gravity.CENTER;
    }

    TextView createView() {
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView view = new TextView(mContext);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Padding and corner radius are dp values multiplied by density and truncated: at density
        // 3, 24 by 13 dp becomes 72 by 39 px.
        view.setPadding((int) (24 * density), (int) (13 * density), (int) (24 * density), (int) (13 * density));
        GradientDrawable background = new GradientDrawable();
        // ARGB colour with alpha 0xB3, which is about 70% opaque black.
        background.setColor(0xB3000000);
        background.setCornerRadius(10 * density);
        view.setBackground(background);
        return view;
    }
}
