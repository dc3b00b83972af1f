/*
 * Wraps one lazily built Gson for JSON conversion. The parse methods return "" or null for null or
 * empty input, and they log rather than throw the exceptions they catch, so callers must treat
 * null as failure. fromJsonObject turns a LinkedTreeMap into a tree directly. Any other object is
 * serialized with toJson and then parsed back with the Class-based fromJson.
 */
package com.valdato.module_base.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.valdato.module_base.extend.e
import java.util.LinkedList

object GsonUtils {

    @PublishedApi internal val gson: Gson by lazy { GsonBuilder().create() }

    /**
     * Null maps to an empty string, not to the JSON literal null.
     */
    fun toJson(t: Any?): String  = if (t == null) "" else gson.run { toJson(t) }

    /**
     * Example: for {"a":1} and key "a", the number primitive is read as a string, giving "1".
     * Malformed JSON gives "".
     */
    fun fromJson(t: String?, key: String): String {
        if (t.isNullOrEmpty()) return ""
        var result = ""
        try {
            // A missing key yields ""; arrays or objects under the key throw
            // UnsupportedOperationException, which yields "" too.
            result = gson.fromJson(t, JsonObject::class.java)[key]?.asString ?: ""
        } catch (e: UnsupportedOperationException) {
            e.message?.e()
        } catch (e: JsonSyntaxException) {
            e.message?.e()
        }
        return result
    }

    fun fromJsonObject(t: Any?): JsonObject? {
        if (t == null) return null
        // LinkedTreeMap is the map Gson builds for JSON objects parsed without a concrete type.
        // Converting it with toJsonTree skips the string round trip.
        return if (t is LinkedTreeMap<*, *>) {
            gson.run { toJsonTree(t) }.asJsonObject
        } else {
            fromJson(toJson(t), JsonObject::class.java)
        }
    }

    inline fun <reified T> fromJson(json: String?): T? {
        if (json.isNullOrEmpty()) return null
        var result: T? = null
        try {
            // T is reified, so this TypeToken carries the caller's type.
            result = gson.run { fromJson(json, object : TypeToken<T>() {}.type) }
        } catch (e: JsonSyntaxException) {
            e.message?.e()
        }
        return result
    }

    /**
     * Unlike the reified overload, this takes a plain Class and so cannot carry generic arguments
     * such as List<Foo>.
     */
    fun <T> fromJson(json: String?, cls: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        var result: T? = null
        try {
            result = gson.fromJson(json, cls)
        } catch (e: JsonSyntaxException) {
            e.message?.e()
        }
        return result
    }

    /**
     * Each element is converted on its own with cls, which avoids the TypeToken that a generic
     * List<T> would need.
     */
    fun <T> fromJsonList(json: String?, cls: Class<T>): List<T>? {
        if (json.isNullOrEmpty()) return null
        var list: List<T>? = null
        val linkedList = LinkedList<T>()
        try {
            // Input that is not a JSON array throws IllegalStateException, which yields null.
            val array = JsonParser().parse(json).asJsonArray
            for (elem in array) {
                // If an element fails with JsonSyntaxException, the whole result is null and not a
                // partial list.
                linkedList.add(gson.fromJson(elem, cls))
            }
            list = linkedList
        } catch (e: JsonSyntaxException) {
            e.message?.e()
        } catch (e: IllegalStateException) {
            e.message?.e()
        }
        return list
    }
}
