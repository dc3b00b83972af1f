/*
 * Keeps one MutableLiveData per string tag so that code can post and observe values by name.
 * getTag stores the tag in shared state that the next superObserve reads, so getTag must come
 * first on the same instance. setSuperValue takes its tag directly. Both paths create a tag's
 * LiveData on first use. After clear, new LiveData objects are created and earlier observers no
 * longer receive values.
 */
package com.valdato.module_base.net.suspendNet

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Description: 事件通知总线
 */
class SuperLiveData {

    //存放着LiveData和标记
    private val tagMaps: MutableMap<String, MutableLiveData<Any?>> by lazy { mutableMapOf<String, MutableLiveData<Any?>>() }

    //标记
    private var superTag: String = ""

    /**
     * 使用该LiveData的标记
     */
    fun getTag(tag: String): SuperLiveData {
        superTag = tag
        return this
    }


    fun <T> superObserve(owner: LifecycleOwner, observer: (T) -> Unit) {
        createLiveData(superTag)

        (getTagMap()[superTag] as? MutableLiveData<T>)?.observe(owner, object : SuperObserver<T> {
            // The getter reads superTag at each access, so a later getTag call changes the tag
            // this observer reports.
            override var tag: String
                get() = superTag
                set(value) {}

            override fun superChanged(t: T, tag: String) {
                // The cast above is unchecked, so a value of another type can reach this lambda.
                // The ClassCastException it raises is logged here instead of thrown.
                try {
                    observer(t)
                } catch (e: ClassCastException) {
                    Log.d("SuperLiveData异常------>", e.message ?: "")
                }
            }
        })

    }


    /**
     * 手动通知事件
     */
    fun <T> setSuperValue(value: T, tag: String) {
        createLiveData(tag)
        // This assigns LiveData.value, which LiveData requires to be done on the main thread;
        // observers of this tag then receive the value.
        getTagMap()[tag]?.value = value
    }

    /**
     * 创建新的livedata
     */
    private fun createLiveData(tag: String) {
        if (tagMaps.isEmpty() || !tagMaps.containsKey(tag)) {
            val liveData = MutableLiveData<Any?>()
            getTagMap()[tag] = liveData
        }
    }

    public fun clear() {
        getTagMap().clear()
    }


    private fun getTagMap(): MutableMap<String, MutableLiveData<Any?>> {
        return tagMaps
    }
}
