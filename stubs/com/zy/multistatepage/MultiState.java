package com.zy.multistatepage;

import android.content.Context;
import android.view.View;

/** Stand-in for MultiStatePage's state: one page (loading, empty, error...) over the content. */
public abstract class MultiState {

    /** Builds this state's view; the container shows it over the content. */
    protected abstract View onCreateView(Context context, MultiStateContainer container);
}
