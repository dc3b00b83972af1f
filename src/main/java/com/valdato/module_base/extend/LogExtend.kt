/*
 * Error-level Timber logging shortcuts, tagged by default with the receiver's simple class name.
 */
package com.valdato.module_base.extend

import android.app.Activity

import androidx.fragment.app.Fragment

import timber.log.Timber

fun Activity.e(content: String) {
    Timber.tag(this.javaClass.simpleName).e(content)
}

fun Activity.e(tag: String = this.javaClass.simpleName, content: String) {
    Timber.tag(tag).e(content)
}

fun Fragment.e(content: String) {
    Timber.tag(this.javaClass.simpleName).e(content)
}

fun Fragment.e(tag: String = this.javaClass.simpleName, content: String) {
    Timber.tag(tag).e(content)
}

/**
 * On a String receiver the default tag is always "String", since this@e is the string itself.
 */
fun String.e(tag: String = this@e.javaClass.simpleName) {
    Timber.tag(tag).e(this)
}
