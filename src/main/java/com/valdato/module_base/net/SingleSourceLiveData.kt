/*
 * Relays values from one swappable source LiveData, observing that source only while this LiveData
 * has active observers.
 */
package com.valdato.module_base.net

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleSourceLiveData<T> : MutableLiveData<T>() {
    var lastSource: LiveData<T>? = null

    var lastData: T? = null

    private val observer = Observer<T> { t ->
        if (t == null || t !== lastData) {
            lastData = t
            value = t
        }
    }

    fun setSource(source: LiveData<T>) {
        if (lastSource === source) return
        lastSource?.removeObserver(observer)
        lastSource = source
        // With no active observers, onActive attaches the new source later.
        if (hasActiveObservers()) {
            lastSource?.observeForever(observer)
        }
    }

    override fun onActive() {
        super.onActive()
        lastSource?.observeForever(observer)
    }

    override fun onInactive() {
        super.onInactive()
        lastSource?.removeObserver(observer)
    }
}
