/*
 * Disables a TextView while an Android CountDownTimer runs and enables it again when the timer
 * finishes. The view is held only weakly, so each callback first checks that it is still alive and
 * otherwise does nothing.
 */
package com.valdato.module_base.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountDownTimerUtils extends CountDownTimer {

    private WeakReference<TextView> mWr;

    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.mWr = new WeakReference<>(textView);
    }

    /**
     * Runs once per countDownInterval. Starting the timer does not touch the view, so the view
     * stays enabled until the first tick.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        if (mWr.get() != null) {
            TextView verifyBtn = mWr.get();
            verifyBtn.setClickable(false);
            verifyBtn.setEnabled(false);
        }
    }

    public WeakReference<TextView> getmWr() {
        return mWr;
    }

    @Override
    public void onFinish() {
        if (mWr.get() != null) {
            TextView verifyBtn = mWr.get();
            verifyBtn.setClickable(true);
            verifyBtn.setEnabled(true);
        }
    }
}
