/*
 * An Observer that passes each LiveData change to superChanged along with its tag; implementers
 * supply tag.
 */
package com.valdato.module_base.net.suspendNet

import androidx.lifecycle.Observer

/**
 * Description: 事件通知总线Observer
 */
interface SuperObserver<T> : Observer<T> {

    var tag: String

    override fun onChanged(t: T) {
        superChanged(t, tag)
    }

    fun superChanged(t: T, tag: String) {
        this.tag = tag
    }
}
