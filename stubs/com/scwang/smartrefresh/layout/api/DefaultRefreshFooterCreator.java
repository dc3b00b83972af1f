package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.view.View;

/** Stand-in for SmartRefreshLayout 1.x: builds the footer view of every refresh layout. */
public interface DefaultRefreshFooterCreator {
    View createRefreshFooter(Context context, RefreshLayout layout);
}
