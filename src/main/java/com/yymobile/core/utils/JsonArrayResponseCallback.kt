package com.yymobile.core.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Parses a body {"code": 0, "message": "...", "data": [ ... ]} into a list of [cls].
 */
abstract class JsonArrayResponseCallback<T>(private val cls: Class<T>) {

    private val gson = Gson()

    abstract fun onSuccess(t: MutableList<T>?)

    abstract fun onResultFailure(code: Int, message: String)

    fun onResponse(body: String) {
        val json = JsonParser.parseString(body).asJsonObject
        // A body without "code" throws here instead of calling onResultFailure.
        val code = json.get("code").asInt
        if (code != 0) {
            onResultFailure(code, json.get("message")?.asString ?: "")
            return
        }
        // If "data" is missing or JSON null, onSuccess gets null rather than an empty list.
        val data = json.get("data")?.takeUnless { it.isJsonNull }
        onSuccess(data?.asJsonArray?.map { gson.fromJson(it, cls) }?.toMutableList())
    }
}
