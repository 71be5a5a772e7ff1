// Stand-in for the Tuya IoT App SDK's JSON helper (com.tuya.iotapp:jsonparser, not served on
// Maven Central), on Gson. A BizResponse keeps its "result" as the raw JSON element, so that
// result.toString() is JSON text that convertUnderLineToHump and parseAny can take.
package com.tuya.iotapp.jsonparser.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.tuya.iotapp.network.response.BizResponse

object JsonParser {
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(BizResponse::class.java, JsonDeserializer { json, _, _ ->
            val o = json.asJsonObject
            BizResponse(
                o.get("code")?.takeIf { !it.isJsonNull }?.asInt ?: 0,
                o.get("msg")?.takeIf { !it.isJsonNull }?.asString,
                o.get("success")?.takeIf { !it.isJsonNull }?.asBoolean ?: false,
                o.get("result")?.takeIf { !it.isJsonNull },
                o.get("t")?.takeIf { !it.isJsonNull }?.asLong ?: 0L
            )
        })
        .create()

    @JvmStatic
    fun <T> parseAny(text: String?, clazz: Class<T>): T = gson.fromJson(text, clazz)

    @JvmStatic
    fun <T> parseList(text: String?, clazz: Class<T>): List<T> =
        gson.fromJson<List<T>>(text, TypeToken.getParameterized(List::class.java, clazz).type) ?: emptyList()

    @JvmStatic
    fun toJsonString(any: Any?): String = gson.toJson(any)

    /** Renames every key of a JSON text from under_line to camelCase ("access_token" to "accessToken"). */
    @JvmStatic
    fun convertUnderLineToHump(text: String?): String? {
        if (text == null) return null
        return try {
            hump(com.google.gson.JsonParser().parse(text)).toString()
        } catch (e: JsonParseException) {
            text
        }
    }

    private fun hump(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o ->
            for ((k, v) in e.asJsonObject.entrySet()) o.add(humpKey(k), hump(v))
        }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(hump(it)) } }
        else -> e
    }

    private fun humpKey(key: String): String =
        Regex("_([a-zA-Z0-9])").replace(key) { it.groupValues[1].uppercase() }
}
