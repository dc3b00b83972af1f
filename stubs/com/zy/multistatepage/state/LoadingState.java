/*
 * Icon is 0; setLoadingMsg also calls setText.
 */
package com.zy.multistatepage.state;

import com.zy.multistatepage.MessageState;
import com.zy.multistatepage.MultiStateConfig;

/** Stand-in for MultiStatePage: the loading page. */
public class LoadingState extends MessageState {
    private String loadingMsg = "loading...";

    public String getLoadingMsg() {
        return loadingMsg;
    }

    public void setLoadingMsg(String loadingMsg) {
        this.loadingMsg = loadingMsg;
        setText(loadingMsg);
    }

    @Override
    protected String message() {
        return loadingMsg;
    }

    @Override
    protected int icon(MultiStateConfig config) {
        return 0;
    }
}
