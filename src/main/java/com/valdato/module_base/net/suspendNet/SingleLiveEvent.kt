/*
 * Wraps MutableLiveData so each value set is handed on at most once. setValue raises the pending
 * flag, and the wrapping observer clears it with compareAndSet before forwarding, so an observer
 * that attaches later does not see a stale event.
 */
package com.valdato.module_base.net.suspendNet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 只通知一次的 LiveData：每次 setValue/call 只分发给观察者一次，重新订阅不会收到旧事件
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** 无数据的通知，可在任意线程调用 */
    fun call() {
        postValue(null)
    }
}
