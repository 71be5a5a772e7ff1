/*
 * Every public method hands call a request lambda and a parser for the JSON envelope. call checks
 * the network, runs the request, insists on a JSON object with code "200" and passes the parser's
 * result to the listener. Any exception or null along the way becomes a Failure with an
 * APIErrorCode and either the envelope's msg or a default string. Getters return data.enable,
 * setters return msg, and the token and list calls map JSON through Gson.
 */
package com.synelin.data.respository

import android.content.Context
import app.network.EzvizApi
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.Token.TokenApi
import com.synelin.data.entity.camera.EzvizPayload
import com.synelin.data.entity.ezvizresponse.EzvizDeviceTimezoneDetail
import com.synelin.data.entity.ezvizresponse.EzvizTimeZone
import com.synelin.data.enum_.APIErrorCode
import retrofit2.Response
import util.PoolUtils

/**
 * The EZVIZ open API calls used by the camera and home view models, one method per EzvizApi call.
 * Each reports InProgress, then one Success or Failure. EZVIZ answers {code, msg, data}; code
 * "200" is success.
 */
class EzvizRepository(private val context: Context) {
    /**
     * One EzvizApi per repository, built from the context given here.
     */
    private val api: EzvizApi = EzvizApi.createApi(context)

    private suspend fun <T : Any> call(
        listener: (APIResult<T>) -> Unit,
        request: suspend () -> Response<JsonElement>,
        result: (JsonObject) -> T?
    ) {
        // Checked before InProgress, so an offline caller gets a single NETWORK_ERROR Failure and
        // no InProgress.
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
            return
        }
        listener(APIResult.InProgress)
        // A thrown request, an empty body (as Retrofit gives for error responses) or a body that
        // is not a JSON object all end as NO_RESPONSE.
        val body = try {
            request().body()?.takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        }
        if (body == null) {
            listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)))
            return
        }
        // msg is read once for both outcomes. A JSON null counts as absent, so the default error
        // text is used.
        val msg = body.get("msg")?.takeIf { !it.isJsonNull }?.asString
        // A missing code reads as null and fails. A numeric 200 also passes, since its string form
        // is "200".
        if (body.get("code")?.asString != "200") {
            listener(APIResult.Failure(APIErrorCode.INVALID_DATA, msg ?: context.getString(R.string.error_msg)))
            return
        }
        // Parser exceptions, such as a missing data object or field, are treated the same as a
        // null result: INVALID_DATA.
        val value = try {
            result(body)
        } catch (e: Exception) {
            null
        }
        if (value == null) {
            listener(APIResult.Failure(APIErrorCode.INVALID_DATA, msg ?: context.getString(R.string.error_msg)))
        } else {
            listener(APIResult.Success(value, msg))
        }
    }

    private fun JsonObject.data(): JsonObject = getAsJsonObject("data")

    /**
     * Returns "" rather than null when msg is absent, so a setter with no msg still succeeds with
     * an empty string.
     */
    private fun JsonObject.message(): String = get("msg")?.takeIf { !it.isJsonNull }?.asString ?: ""

    /**
     * Returns the enable field as text, whatever its JSON type; {"data":{"enable":1}} gives "1".
     */
    private fun JsonObject.enable(): String = data().get("enable").asString

    /**
     * The whole envelope, not data, goes to Gson here, so TokenApi's own field names decide what
     * is read.
     */
    suspend fun getToken(listener: (APIResult<TokenApi>) -> Unit) =
        call(listener, { api.getAccessToken(APP_KEY, APP_SECRET) }) { Gson().fromJson(it, TokenApi::class.java) }

    suspend fun deleteCamera(token: String, serial: String, listener: (APIResult<String>) -> Unit) =
        call(listener, { api.deleteDevice(token, serial) }) { it.message() }

    suspend fun getStatusLight(token: String, serial: String, listener: (APIResult<String>) -> Unit) =
        call(listener, { api.getLightSwitchStatus(token, serial) }) { it.enable() }

    suspend fun setStatusLight(token: String, serial: String, enable: String, listener: (APIResult<String>) -> Unit) =
        call(listener, { api.setLightSwitch(token, serial, enable) }) { it.message() }

    suspend fun getAudio(token: String, serial: String, listener: (APIResult<String>) -> Unit) =
        call(listener, { api.getVideoSoundStatus(token, serial) }) { it.enable() }

    suspend fun setAudio(token: String, serial: String, enable: String, listener: (APIResult<String>) -> Unit) =
        call(listener, { api.setVideoSound(token, serial, enable) }) { it.message() }

    suspend fun getIrLight(token: String, serial: String, listener: (APIResult<String>) -> Unit) =
        call(listener, { api.getInfraredSwitch(token, serial) }) { it.enable() }

    suspend fun setIrLight(token: String, serial: String, enable: String, listener: (APIResult<String>) -> Unit) =
        call(listener, { api.setInfraredSwitch(token, serial, enable) }) { it.message() }

    /** Takes a snapshot; the result is the picture's URL. */
    suspend fun captureImage(token: String, serial: String, channel: String, listener: (APIResult<String>) -> Unit) =
        call(listener, { api.captureDevice(token, serial, channel) }) { it.data().get("picUrl").asString }

    suspend fun getDeviceTimeZone(token: String, serial: String, version: String, listener: (APIResult<EzvizDeviceTimezoneDetail>) -> Unit) =
        call(listener, { api.getDeviceInfo(token, serial, version) }) {
            Gson().fromJson(it.data(), EzvizDeviceTimezoneDetail::class.java)
        }

    suspend fun setDeviceTimeZone(token: String, serial: String, timezone: String, timeFormat: String, daylightSaving: String, listener: (APIResult<String>) -> Unit) =
        call(listener, { api.setTimezone(token, serial, timezone, timeFormat, daylightSaving) }) { it.message() }

    suspend fun getTimeZoneList(listener: (APIResult<ArrayList<EzvizTimeZone>>) -> Unit) =
        call(listener, { api.getTimezoneList() }) {
            // A TypeToken keeps the element type, which erasure would lose. A JSON null or absent
            // data gives null and so INVALID_DATA.
            Gson().fromJson<ArrayList<EzvizTimeZone>>(it.get("data"), object : TypeToken<ArrayList<EzvizTimeZone>>() {}.type)
        }

    /** The camera's channels. */
    suspend fun getCameraDetail(token: String, serial: String, listener: (APIResult<ArrayList<EzvizPayload>>) -> Unit) =
        call(listener, { api.getCameraList(token, serial) }) {
            // Parsed from the data array in the same way as the time zone list; an empty array
            // succeeds with an empty list.
            Gson().fromJson<ArrayList<EzvizPayload>>(it.get("data"), object : TypeToken<ArrayList<EzvizPayload>>() {}.type)
        }

    /**
     * Both are sent only with the access token request.
     */
    companion object {
        // Placeholders, like the EZVIZ app key given to the SDK in SyneLinApp.
        private const val APP_KEY = "EZVIZ_APP_KEY_PLACEHOLDER"
        private const val APP_SECRET = "EZVIZ_APP_SECRET_PLACEHOLDER"
    }
}
