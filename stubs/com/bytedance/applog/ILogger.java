package com.bytedance.applog;

/** Stand-in for ByteDance AppLog's logger callback. */
public interface ILogger {
    void log(String message, Throwable throwable);
}
