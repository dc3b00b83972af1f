package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: a line of text while loading more. */
public class ClassicsFooter extends TextView {

    public static String REFRESH_FOOTER_LOADING = "Loading...";
    public static String REFRESH_FOOTER_NOTHING = "No more data";

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(REFRESH_FOOTER_LOADING);
    }

    public ClassicsFooter setDrawableSize(float sizeDp) {
        // Here the size only pads the text, while the library resizes its arrow and spinner icons.
        setCompoundDrawablePadding((int) (sizeDp * getResources().getDisplayMetrics().density));
        return this;
    }
}
