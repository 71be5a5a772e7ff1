/*
 * Wraps the siren calls to the remote API and the siren values kept in app preferences. Each
 * suspend method first checks the network. If the device is offline, it reports a network failure
 * and stops. Otherwise it reports InProgress, makes one call through CameyeApi, and turns the HTTP
 * outcome and the parsed APIResponse code into an APIResult for the listener. The link and rename
 * methods call the listener inside each branch, while unlink, trigger and mute build one result
 * and deliver it at the end. The plain getters and setters pass straight through to AppPreferences
 * fields.
 */
package com.synelin.data.respository

import android.content.Context
import com.synelin.R
import com.synelin.data.entity.APIResponse
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.siren.Siren
import com.synelin.data.enum_.APIErrorCode
import com.synelin.data.enum_.HTTPCode
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.tuya.iotapp.activator.bean.SuccessDeviceBean
import logging.AppLogger
import app.network.CameyeApi
import org.json.JSONObject
import app.prefs.AppPreferences
import util.PoolUtils

/**
 * The context serves four uses: the network check, string resources for fallback messages,
 * building the API client and opening the preferences store.
 */
class SirenRepository(val context: Context) {

    /**
     * Built once per repository instance and shared by every network method below.
     */
    private val apiService: CameyeApi = CameyeApi.createApi(context)
    private val sirenStore: AppPreferences = AppPreferences(context)

    private val tag = "BaseStationRepository"

    /**
     * Reads the same preference that isSiren reads and writes, so the two properties always agree.
     */
    val isSirenEnabled: Boolean
        get() = sirenStore.muteUnMuteSiren

    /**
     * On a reachable network the listener is called twice, first with InProgress and then with
     * exactly one outcome. The device bean must serialize to a JSON object, or the cast that
     * builds the payload fails.
     */
    suspend fun linkedToSirenApi(
        sirenDevice: SuccessDeviceBean?,
        listener: (APIResult<String>) -> Unit
    ) {

        // The offline check returns before InProgress, so an offline caller gets a single
        // NETWORK_ERROR callback and no request is sent.
        if (!PoolUtils.isNetworkAvailable((context))) {
            // No internet connection
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR,
                    context.getString(R.string.network_error_msg)
                )
            )
            return
        }

        // Notify UI that the request is starting
        listener(APIResult.InProgress)
        // The request body nests the serialized bean under one key, for example {"siren_payload":
        // {...bean fields...}}.
        val data = JsonObject()
        val gson = Gson()
        val json = gson.toJsonTree(sirenDevice)
        data.add("siren_payload", json as JsonObject)
        // Any exception thrown by the call is turned into null, which the next check handles the
        // same way as a non-2xx response.
        val response = try {
            apiService.linkUserToSiren(data)
        } catch (e: Exception) {
            null
        }

        if (response == null || !response.isSuccessful) {
            // An unreadable error body falls back to the generic message
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, (try {
                        // Takes the "message" field from the error body. A missing body, non-JSON
                        // text or a missing field all end in null and so in the generic error
                        // string.
                        response?.errorBody()?.charStream()?.readText()?.let {
                            JSONObject(it).getString("message")

                        }
                    } catch (e: Exception) {
                        null
                    }) ?: context.getString(R.string.error_msg)
                )
            )
        } else {

            val jsonResponse = response.body()?.asJsonObject
            jsonResponse?.run {

                val apiResponse =
                    Gson().fromJson<APIResponse>(this, object : TypeToken<APIResponse>() {}.type)


                // SUCCESS or SUCCESS_1 gives Success with empty data and the server message.
                // FAILER or BAD_REQUEST gives INVALID_DATA with the server message. Any other code
                // gives the generic message, and so does a null apiResponse, because its code then
                // reads as null.
                when (apiResponse?.code) {
                    HTTPCode.SUCCESS.code, HTTPCode.SUCCESS_1.code -> {
                        listener(
                            APIResult.Success(
                                "",
                                apiResponse.message
                            )
                        )
                    }

                    HTTPCode.FAILER.code, HTTPCode.BAD_REQUEST.code -> {
                        listener(
                            APIResult.Failure(
                                APIErrorCode.INVALID_DATA,
                                apiResponse.message
                            )
                        )
                    }

                    else -> {
                        listener(
                            APIResult.Failure(
                                APIErrorCode.INVALID_DATA,
                                context.getString(R.string.error_msg)
                            )
                        )
                    }

                }

            } ?: run {
                // Reached when a 2xx response has no body. The error body's message is tried
                // first, then the generic string.
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE, response.errorBody()?.charStream()?.readText()?.let {
                            JSONObject(it).getString("message")

                        } ?: context.getString(R.string.error_msg)
                    )
                )

            }
        }
    }

    /**
     * Sends {"id": sirenId}. Unlike linking, it collects the outcome into one result and calls the
     * listener once after InProgress.
     */
    suspend fun unLinkSirenApi(
        sirenId: String,
        listener: (APIResult<String>) -> Unit
    ) {

        if (!PoolUtils.isNetworkAvailable((context))) {
            // No internet connection
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR,
                    context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        // Notify UI that the request is starting
        listener(APIResult.InProgress)
        val map: HashMap<String, String> = HashMap<String, String>()
        map.put("id", sirenId)
        val response = try {
            apiService.unlinkSiren(map)
        } catch (e: Exception) {
            null
        }

        // Only this branch inspects the body. A failed or thrown call goes straight to the generic
        // NO_RESPONSE message at the else, without reading the error body.
        val result = if (response != null && response.isSuccessful) {
            val jsonResponse = response.body()?.asJsonObject
            jsonResponse?.run {
                val apiResponse =
                    Gson().fromJson<APIResponse>(
                        this,
                        object : TypeToken<APIResponse>() {}.type
                    )
                // Here only SUCCESS counts as success, so SUCCESS_1 falls to the else branch.
                // Unlike trigger and mute, that branch still passes the server message through.
                when (apiResponse?.code) {
                    HTTPCode.SUCCESS.code -> {
                        APIResult.Success(
                            "",
                            apiResponse.message
                        )
                    }

                    HTTPCode.FAILER.code -> {
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            apiResponse.message
                        )
                    }

                    else -> {
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            apiResponse.message
                        )
                    }

                }

            } ?: run {
                // A 2xx response without a body falls back to the error body's message, or to the
                // generic string.
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, response.errorBody()?.charStream()?.readText()?.let {
                        JSONObject(it).getString("message")
                    } ?: context.getString(R.string.error_msg)
                )

            }
        } else {
            APIResult.Failure(
                APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)
            )
        }
        listener(result)
    }

    /**
     * Same flow as unlinking, with the id sent as {"id": id}. The one difference is that an
     * unknown code yields the generic message instead of the server's.
     */
    suspend fun triggerSiren(
        id: String,
        listener: (APIResult<String>) -> Unit
    ) {

        if (!PoolUtils.isNetworkAvailable((context))) {
            // No internet connection
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR,
                    context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        // Notify UI that the request is starting
        listener(APIResult.InProgress)
        val map: HashMap<String, String> = HashMap<String, String>()
        map.put("id", id)
        val response = try {
            apiService.triggerSiren(map)
        } catch (e: Exception) {
            null
        }

        // Same single-delivery pattern as unlinking.
        val result = if (response != null && response.isSuccessful) {
            val jsonResponse = response.body()?.asJsonObject
            jsonResponse?.run {
                val apiResponse =
                    Gson().fromJson<APIResponse>(this, object : TypeToken<APIResponse>() {}.type)
                // For example, a body whose code equals HTTPCode.SUCCESS.code yields Success("",
                // message). A code matching neither SUCCESS nor FAILER yields INVALID_DATA with
                // the generic error string.
                when (apiResponse?.code) {
                    HTTPCode.SUCCESS.code -> {
                        APIResult.Success(
                            "",
                            apiResponse.message
                        )
                    }

                    HTTPCode.FAILER.code -> {
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            apiResponse.message
                        )
                    }

                    else -> APIResult.Failure(
                        APIErrorCode.INVALID_DATA,
                        context.getString(R.string.error_msg)
                    )
                }

            } ?: run {
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, response.errorBody()?.charStream()?.readText()?.let {
                        JSONObject(it).getString("message")
                    } ?: context.getString(R.string.error_msg)
                )

            }
        } else {
            APIResult.Failure(
                APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)
            )
        }
        listener(result)
    }

    /**
     * Sends no request body. It only reports the server outcome and does not change the stored
     * mute flag.
     */
    suspend fun muteSiren(
        listener: (APIResult<String>) -> Unit
    ) {

        if (!PoolUtils.isNetworkAvailable((context))) {
            // No internet connection
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR,
                    context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        // Notify UI that the request is starting
        listener(APIResult.InProgress)
        val response = try {
            apiService.muteSiren()
        } catch (e: Exception) {
            null
        }

        // As in trigger, a failed or thrown call gives the generic NO_RESPONSE message, and the
        // error body is read only when a 2xx response lacks a body.
        val result = if (response != null && response.isSuccessful) {
            val jsonResponse = response.body()?.asJsonObject
            jsonResponse?.run {
                val apiResponse =
                    Gson().fromJson<APIResponse>(this, object : TypeToken<APIResponse>() {}.type)
                when (apiResponse?.code) {
                    HTTPCode.SUCCESS.code -> {
                        APIResult.Success(
                            "",
                            apiResponse.message
                        )
                    }

                    HTTPCode.FAILER.code -> {
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            apiResponse.message
                        )
                    }

                    else -> APIResult.Failure(
                        APIErrorCode.INVALID_DATA,
                        context.getString(R.string.error_msg)
                    )
                }

            } ?: run {
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, response.errorBody()?.charStream()?.readText()?.let {
                        JSONObject(it).getString("message")
                    } ?: context.getString(R.string.error_msg)
                )

            }
        } else {
            APIResult.Failure(
                APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)
            )
        }
        listener(result)
    }

    /**
     * Sends {"id": sirenId, "name": sirenName} and, like linking, calls the listener directly in
     * each branch rather than building one result.
     */
    suspend fun updateSirenName(
        sirenId: String,
        sirenName: String,
        listener: (APIResult<String>) -> Unit
    ) {
        if (!PoolUtils.isNetworkAvailable((context))) {
            // No internet connection
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR,
                    context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        // Notify UI that the request is starting
        listener(APIResult.InProgress)
        val jsonObject = JsonObject().apply {
            addProperty("id", sirenId)
            addProperty("name", sirenName)
        }
        // The serialized form is only logged. The JsonObject itself is what gets sent.
        val jsonValue = Gson().toJson(jsonObject)
        AppLogger.log("JsonValue", jsonValue)
        val response = try {
            apiService.updateSiren(jsonObject)
        } catch (e: Exception) {
            null
        }
        // A thrown call and a non-2xx response are handled the same way. The error body's message
        // is used when it parses, else the generic string.
        if (response == null || !response.isSuccessful) {
            // An unreadable error body falls back to the generic message
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, (try {
                        response?.errorBody()?.charStream()?.readText()?.let {
                            JSONObject(it).getString("message")
                        }
                    } catch (e: Exception) {
                        null
                    }) ?: context.getString(R.string.error_msg)
                )
            )


        } else {

            val result = response.body()?.asJsonObject
            result?.run {
                val apiResponse = Gson().fromJson<APIResponse>(
                    this,
                    object : TypeToken<APIResponse>() {}.type
                )
                // Only SUCCESS counts as success here, so SUCCESS_1 and every other code become
                // INVALID_DATA carrying the server message.
                if (apiResponse.code == HTTPCode.SUCCESS.code) {
                    // Prefixing "" makes the data a non-null String. A null message becomes the
                    // text "null", while the second argument keeps the raw message.
                    listener(
                        APIResult.Success(
                            "" + apiResponse.message,
                            apiResponse.message
                        )
                    )
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            apiResponse.message
                        )
                    )
                }
            } ?: run {
                // Reached when a 2xx response has no body. It mirrors the fallback used by the
                // other methods.
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE, response.errorBody()?.charStream()?.readText()?.let {
                            JSONObject(it).getString("message")
                        } ?: context.getString(R.string.error_msg)
                    )
                )
            }
        }
    }

    /**
     * Returns whatever list the store holds. Saving and reading go through the same sirenList
     * field.
     */
    fun getSirens(): ArrayList<Siren> {
        return sirenStore.sirenList
    }

    /**
     * Replaces the whole stored list rather than merging with what was saved before.
     */
    fun saveSirenToPreference(sirenList: ArrayList<Siren>) {
        sirenStore.sirenList = sirenList
    }

    /**
     * This getter and the two below read the store's tuyaAssetId, tuyaPassword and tuyaUserName
     * fields in that order, with no conversion.
     */
    fun getLinkedSirenId(): String {
        return sirenStore.tuyaAssetId
    }

    fun getSirenName(): String {
        return sirenStore.tuyaPassword
    }

    fun getSirenStatus(): String {
        return sirenStore.tuyaUserName
    }

    /**
     * The stored mute flag: the getter reads what the setter writes.
     */
    var isSiren: Boolean
        get() = sirenStore.muteUnMuteSiren
        set(muteUnMuteSiren) {
            // Writes the same field that isSirenEnabled and this getter read, so any change shows
            // in both properties.
            sirenStore.muteUnMuteSiren = muteUnMuteSiren
        }

}
