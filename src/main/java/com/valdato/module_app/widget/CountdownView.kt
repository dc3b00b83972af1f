/*
 * Counts down once per second by posting itself to its own queue. Each run either shows the next
 * number or restores the saved text and re-enables the view.
 */
package com.valdato.module_app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 验证码倒计时按钮：start() 后 60 秒内不可点击，显示剩余秒数，结束后恢复
 */
class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), Runnable {

    private var recordText: CharSequence? = null
    private var seconds = 0

    fun start() {
        recordText = text
        isEnabled = false
        seconds = TOTAL_SECONDS
        post(this)
    }

    override fun run() {
        if (seconds == 0) {
            text = recordText
            isEnabled = true
        } else {
            // The post-decrement shows the old value: the first run shows 60s and the sixtieth
            // shows 1s. The next run restores the text.
            text = "${seconds--}s后重发"
            postDelayed(this, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        // Drops the pending tick, so nothing runs after detach and the text is not restored.
        removeCallbacks(this)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TOTAL_SECONDS = 60
    }
}
