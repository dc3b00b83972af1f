/*
 * Logs a caught throwable at error level through Timber, with its stack trace.
 */
package util

import timber.log.Timber

/**
 * 记录界面里捕获到的异常
 */
object ErrorReporter {

    fun report(t: Throwable) {
        Timber.e(t)
    }
}
