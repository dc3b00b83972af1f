package com.zy.multistatepage;

/** Stand-in for MultiStatePage: called with the state just shown. */
public interface OnNotifyListener<T extends MultiState> {
    void onNotify(T multiState);
}
