package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

/** Stand-in for SmartRefreshLayout 1.x's MaterialHeader: a spinner in the scheme colour. */
public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public MaterialHeader setColorSchemeResources(int... colorIds) {
        // Only the first colour is used, while the library cycles through all the given colours.
        if (colorIds.length > 0) {
            setIndeterminateTintList(ContextCompat.getColorStateList(getContext(), colorIds[0]));
        }
        return this;
    }
}
