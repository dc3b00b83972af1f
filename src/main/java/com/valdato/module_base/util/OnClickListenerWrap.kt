/*
 * Passes a click to onSingleClick only when more than the interval (2000 ms by default) has passed
 * since the last accepted click; otherwise it shows a toast.
 */
package com.valdato.module_base.util

import android.view.View
import com.valdato.module_base.extend.showToast

abstract class OnClickListenerWrap : View.OnClickListener {

    private var mLastClickTime: Long = 0
    private var mTimeInterval: Long = 2000

    constructor()

    constructor(interval: Long) {
        this.mTimeInterval = interval
    }

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - mLastClickTime > mTimeInterval) {
            onSingleClick()
            // The time is recorded only for accepted clicks, so rapid clicks do not extend the
            // wait.
            mLastClickTime = currentClickTime
        } else {
            onFastClick()
        }
    }

    protected abstract fun onSingleClick()

    private fun onFastClick() {
        showToast("当前操作过快")
    }
}
