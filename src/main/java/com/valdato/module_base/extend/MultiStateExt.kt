/*
 * Typed wrappers around MultiStateContainer.show: each helper passes a state class and an
 * OnNotifyListener that casts the notified state to that class before handing it to the caller's
 * callback, so callers can set up the shown state without casting.
 */
package com.valdato.module_base.extend

import android.text.TextUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.OnNotifyListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

fun MultiStateContainer.showSuccess(
    callBack: (SuccessState) -> Unit = {}
) {
    show(SuccessState::class.java, OnNotifyListener {
        callBack(it as SuccessState)
    })
}

fun MultiStateContainer.showEmpty(
    callBack: (EmptyState) -> Unit = {}
) {
    show(EmptyState::class.java, OnNotifyListener {
        callBack(it as EmptyState)
    })
}

fun MultiStateContainer.showError(errorMsg: String = "", callBack: (ErrorState) -> Unit = {}) {
    show(ErrorState::class.java, OnNotifyListener {
        // Keep the state's own message when none is given
        if (!TextUtils.isEmpty(errorMsg)) {
            (it as ErrorState).errorMsg = errorMsg
        }
        callBack(it as ErrorState)
    })
}

fun MultiStateContainer.showLoading(
    loadingMsg: String = "",
    callBack: (LoadingState) -> Unit = {}
) {
    // Unlike showError, the message is always assigned, so the default empty string replaces any
    // earlier loading text.
    show(LoadingState::class.java, OnNotifyListener {
        (it as LoadingState).loadingMsg = loadingMsg
        callBack(it)
    })
}
