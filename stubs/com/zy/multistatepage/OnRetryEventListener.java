package com.zy.multistatepage;

/** Stand-in for MultiStatePage: a tap on the error page asks to load again. */
public interface OnRetryEventListener {
    void onRetryEvent(MultiStateContainer container);
}
