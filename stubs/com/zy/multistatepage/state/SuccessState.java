/*
 * Returns a plain new View per call.
 */
package com.zy.multistatepage.state;

import android.content.Context;
import android.view.View;

import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

/** Stand-in for MultiStatePage: the content itself. */
public class SuccessState extends MultiState {
    @Override
    protected View onCreateView(Context context, MultiStateContainer container) {
        return new View(context);
    }
}
