/*
 * A process-wide wrapper over MMKV's default instance that stores strings, booleans, ints and
 * Parcelables by key. The default instance is fetched when the singleton is first created, so MMKV
 * must be initialized before the first getInstance call.
 */
package com.valdato.module_base.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * MMkv封装
 */
class MMKVUtil {

    private val mmkv = MMKV.defaultMMKV()

    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    /**
     * Null, empty and blank stored values all read back as an empty string.
     */
    fun getString(key: String): String {
        return mmkv.decodeString(key).let {
            if (it.isNullOrBlank()) "" else it
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /**
     * A missing key reads as MMKV's default, false; the two-argument overload lets the caller
     * choose another default.
     */
    fun getBoolean(key: String): Boolean {
        return mmkv.decodeBool(key)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    /**
     * A missing key reads as 0, which looks the same as a stored 0.
     */
    fun getInt(key: String): Int {
        return mmkv.decodeInt(key)
    }

    fun putParcelable(key: String, parcelable: Parcelable?) {
        mmkv.encode(key, parcelable)
    }

    fun <T : Parcelable> getParcelable(key: String, parcelable: Class<T>): T? {
        return mmkv.decodeParcelable(key, parcelable)
    }

    fun clear(keys: Array<String>) {
        mmkv.removeValuesForKeys(keys)
    }

    companion object {
        // 单例
        private val instance: MMKVUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MMKVUtil()
        }

        /**
         * Java callers see this as sharedInstance().
         */
        @JvmName("sharedInstance")
        fun getInstance(): MMKVUtil = instance
    }
}
