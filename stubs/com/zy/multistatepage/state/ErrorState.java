/*
 * Message is errorMsg, icon is config.errorIcon; setErrorMsg also calls setText.
 */
package com.zy.multistatepage.state;

import com.zy.multistatepage.MessageState;
import com.zy.multistatepage.MultiStateConfig;

/** Stand-in for MultiStatePage: the error page; a tap on it retries. */
public class ErrorState extends MessageState {
    private String errorMsg = "error";

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        setText(errorMsg);
    }

    @Override
    protected String message() {
        return errorMsg;
    }

    @Override
    protected int icon(MultiStateConfig config) {
        return config.errorIcon;
    }

    @Override
    protected boolean retryOnClick() {
        return true;
    }
}
