package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.view.View;

/** Stand-in for SmartRefreshLayout 1.x: builds the header view of every refresh layout. */
public interface DefaultRefreshHeaderCreator {
    View createRefreshHeader(Context context, RefreshLayout layout);
}
