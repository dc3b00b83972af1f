/*
 * Exposes the application context statically once the process has created its Application.
 */
package com.valdato.module_base.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

open class BaseApplication : Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null
            /**
             * It is assigned only here, so it stays null until onCreate runs.
             */
            private set
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this.applicationContext
    }
}
