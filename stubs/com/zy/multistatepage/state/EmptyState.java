package com.zy.multistatepage.state;

import com.zy.multistatepage.MessageState;
import com.zy.multistatepage.MultiStateConfig;

/** Stand-in for MultiStatePage: the page for an empty result. */
public class EmptyState extends MessageState {
    @Override
    protected String message() {
        return "";
    }

    @Override
    protected int icon(MultiStateConfig config) {
        return config.emptyIcon;
    }
}
