/*
 * Runs background tasks on one shared fixed-size pool, created on the first getInstance call.
 */
package com.valdato.module_app.manager

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 后台任务线程池（截图、保存图片等）
 */
class ThreadPoolManager private constructor() {

    /**
     * Uses one thread per processor, at least two: a single-core device gets 2 threads and an
     * 8-core one gets 8. Extra tasks wait in the queue.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        private val instance by lazy { ThreadPoolManager() }

        @JvmName("sharedInstance")
        fun getInstance(): ThreadPoolManager = instance
    }
}
