/*
 * Sends user settings to the server and reads its replies: alarm and pool settings, hibernation
 * start and stop, an emergency voice alert with phone numbers, and event settings, plus a fixed
 * local sound list. Each suspend call takes the same path: a connectivity check that can end it
 * with NETWORK_ERROR, then InProgress, then one request whose thrown exceptions become a null
 * response, then Gson parsing of a code and message envelope that picks Success or Failure.
 * Results reach callers only through the listener, never as a return value. Returned users go to
 * the local user store, and event settings are cached as a JSON string in preferences.
 */
package com.synelin.data.respository

import android.content.Context
import com.synelin.R
import com.synelin.data.entity.APIResponse
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.eventsetting.EventSettingResponse
import com.synelin.data.entity.settings.SoundKeyValue
import com.synelin.data.entity.settings.User
import com.synelin.data.enum_.APIErrorCode
import com.synelin.data.enum_.HTTPCode
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import app.network.CameyeApi
import app.prefs.AppPreferences
import util.PoolUtils
import java.io.File

/**
 * Each instance builds its own API client, user store and preferences from the given Context, so
 * two repositories share data only through what those stores hold.
 */
class SettingsRepository2(private val context: Context) {
    /**
     * Every request in this class goes through this client, and each call returns a
     * Response<JsonElement>. The raw JSON is inspected here rather than mapped by the client.
     */
    private val apiService: CameyeApi = CameyeApi.createApi(context)
    /**
     * Written only by saveUserSettings, which saves each User the server returns; no other method
     * here reads or writes it.
     */
    private val localStore = UserLocalStore(context)
    /**
     * Its eventSetting string is the event-settings cache. It is written after a successful get or
     * set of event settings and read back as raw JSON by getCachedEventSetting.
     */
    private var preferences = AppPreferences(context)
    private var tag = "SettingRepository"

    /***  Update user settings using API hit */
    suspend fun saveUserSettings(user: User, listener: (APIResult<User>) -> Unit) {
        //Check for network connectivity
        if (!PoolUtils.isNetworkAvailable(context)) {
            // With no connection the listener receives exactly one NETWORK_ERROR Failure carrying
            // the localized network message, and the request body is never built.
            listener(
                APIResult.Failure(
                    code = APIErrorCode.NETWORK_ERROR,
                    message = context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        // InProgress is sent only after the network check passes, so the listener sees either a
        // network failure or InProgress followed by one final result.
        listener(APIResult.InProgress)

        // The keys are the JSON names written into the request body, so they must match what the
        // endpoint expects exactly. Values are copied from user.alarmSettings with no range or
        // null checks; for example, criticalAlertsVolume is sent as whatever number it holds.
        val alarm_settings = JsonObject().apply {
            addProperty(
                "default_high_priority_sound",
                user.alarmSettings.defaultHighPrioritySound
            )
            addProperty(
                "critical_alerts_for_high_priority",
                user.alarmSettings.critical_alerts_for_high_priority
            )
            addProperty(
                "silence_distress_detection_alarms",
                user.alarmSettings.silence_distress_detection_alarms
            )
            addProperty("critical_alerts_volume", user.alarmSettings.criticalAlertsVolume)
            addProperty(
                "silence_human_detection_alerts",
                user.alarmSettings.silence_human_detection_alerts
            )
            // The default sound is always sent as the literal "default" and does not come from the
            // user's settings.
            addProperty("default_sound", "default")
            addProperty(
                "silence_audible_alarms",
                user.alarmSettings.silence_audible_alarms
            )
        }

        // The three snooze flags are copied as they are. The object is built on its own so that it
        // can be nested under alarm_settings just below.
        val snooze_settings = JsonObject().apply {
            addProperty("pet_alerts", user.alarmSettings.snoozeSetting.petAlerts)
            addProperty("person_alerts", user.alarmSettings.snoozeSetting.personAlerts)
            addProperty("distress_alarms", user.alarmSettings.snoozeSetting.distressAlarms)

        }

        // Snooze settings are nested inside alarm_settings rather than sent at the top level of
        // the request.
        alarm_settings.add("snooze_settings", snooze_settings)
        // The model field smartAlarmModeEnable is written under the key smart_alarm_mode_enabled,
        // inside alarm_settings rather than at the top level.
        alarm_settings.addProperty("smart_alarm_mode_enabled", user.alarmSettings.smartAlarmModeEnable)

        // Width and height are nested under pool_settings and sent unchanged, with no check that
        // either is positive.
        val pool_settings = JsonObject().apply {
            addProperty(
                "width",
               user.poolSettings.width
            )
            addProperty(
                "height", user.poolSettings.height
            )
        }

        // The request carries only alarm settings, pool size and the newsletter flag; other User
        // fields are not sent.
        val json = JsonObject().apply {
            add("alarm_settings", alarm_settings)
            add("pool_settings", pool_settings)
            addProperty(
                "is_newsletter_subscribed",
                user.isNewsletterSubscribed
            )
        }
        Gson().toJson(json)

        // Declared outside the try so that the catch can set it to null. The caught exception
        // itself is discarded and never reaches the listener.
        var response :  Response<JsonElement>?
        try {
            response = apiService.updateUser(json)
        }
        catch (e: Exception){
            response = null
        }
        // A thrown request and a non-2xx status both end here with the same generic error; the
        // server's own message is not read for them.
        if (response != null && response.isSuccessful) {
            // asJsonObject requires the body to be a JSON object. A null body gives null here and
            // leads to the errorBody branch further down.
            val jsonObj = response.body()?.asJsonObject
            if (jsonObj != null) {
                // Without a "data" field the reply is treated as no response, even when its code
                // would mean success.
                if(jsonObj.has("data")) {
                    // Only the envelope fields, such as code and message, are read into
                    // APIResponse. The data array is parsed separately below with its own
                    // TypeToken.
                    val apiResponse: APIResponse =
                        Gson().fromJson(jsonObj, SaveUserSettingsResponseType().type)
                    val responseCode = apiResponse.code
                    // The body's own code decides the outcome, not the HTTP status. For example,
                    // an HTTP 200 whose body code equals HTTPCode.FAILER.code becomes an
                    // INVALID_DATA Failure with the server's message.
                    if (responseCode == HTTPCode.SUCCESS.code) {
                        // The "data" field must be an array here, or asJsonArray throws; it is
                        // read only once the response code means success.
                        val userList: ArrayList<User> = Gson().fromJson(
                            jsonObj.get("data").asJsonArray,
                            SaveUserSettingsUserListType().type
                        )
                        var loggedInUser = User()
                        Gson().toJson(userList)
                        // Every returned user is saved in turn, so the last entry is the one
                        // stored last and the one reported; with an empty list a blank User is
                        // reported and nothing is saved.
                        for (user in userList) {
                            loggedInUser = user
                            localStore.saveUser(loggedInUser)
                        }
                        // The message passed on is the envelope's single message, whatever the
                        // number of users in the list.
                        listener(APIResult.Success(loggedInUser,apiResponse.message))
                    } else if (responseCode == HTTPCode.FAILER.code) {
                        // FAILER and SERVER_ERROR both map to INVALID_DATA with the server's
                        // message, so callers cannot tell them apart by error code.
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = apiResponse.message
                            )
                        )
                    } else if (responseCode == HTTPCode.SERVER_ERROR.code){
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = apiResponse.message
                            )
                        )
                    } else {
                        // Any other code, such as one HTTPCode does not list, gets the generic
                        // localized error instead of the server's message.
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = context.getString(R.string.error_msg)
                            )
                        )
                    }
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.NO_RESPONSE,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                // This branch is reached on a successful HTTP status with an empty body, so the
                // error body may be absent; in that case the generic error message is reported.
                val responseBody = response.errorBody()?.charStream()
                // When an error body exists, it must be a JSON object with a string "message"
                // field, because JSONObject and getString throw JSONException otherwise. When
                // present, that message replaces the generic one, and readText consumes the
                // stream.
                listener( APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    responseBody?.let { JSONObject(it.readText()).getString("message") } ?: context.getString(R.string.error_msg)
                ) )
            }
        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    context.getString(R.string.error_msg)
                )
            )
        }
    }

    /***  Enable Hibernation Mode - API */
    suspend fun enableHibernationModeApi(start:Long,end:Long,listener: (APIResult<String>) -> Unit)
    {
        // This is the same connectivity gate as in saveUserSettings. It sends one NETWORK_ERROR
        // Failure and returns early, with no request and no InProgress.
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    code = APIErrorCode.NETWORK_ERROR,
                    message = context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        listener(APIResult.InProgress)

        // The body is just the two Longs written as JSON numbers. For example, start=1000 and
        // end=2000 produce {"start":1000,"end":2000}.
        val jsonObject = JsonObject().apply {
            // Start and end are sent exactly as given, with no check that start is before end or
            // that either is positive.
            addProperty("start", start)
            addProperty("end", end)
        }

        "toggleHibernationModeApi: $jsonObject"

        var response: Response<JsonElement>?
        try {
            response =
                apiService.enableHibernationMode (jsonObject)
        } catch (e: Exception) {
            response = null
        }
        if (response != null && response.isSuccessful) {
            val jsonObj = response.body()?.asJsonObject
            if (jsonObj != null) {

                // Success depends on both a "data" field and the code in the body; a success code
                // without "data" is still reported as no response.
                if (jsonObj.has("data")) {
                    // Only the envelope is parsed. The data field must be present, but its content
                    // is never read, so Success carries an empty string as its data.
                    val apiResponse: APIResponse = Gson().fromJson(jsonObj, EnableHibernationResponseType().type)
                    val responseCode = apiResponse.code
                    if (responseCode == HTTPCode.SUCCESS.code) {
                        listener(APIResult.Success("",apiResponse.message))
                    } else if(responseCode == HTTPCode.FAILER.code){
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = apiResponse.message
                            )
                        )
                    }
                    else if(responseCode == HTTPCode.SERVER_ERROR.code) {
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = apiResponse.message
                            )
                        )
                    } else {
                            listener(
                                APIResult.Failure(
                                    code = APIErrorCode.INVALID_DATA,
                                    message = context.getString(R.string.error_msg)
                                )
                            )
                    }
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.NO_RESPONSE,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                val responseBody = response.errorBody()?.charStream()
                listener( APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    responseBody?.let { JSONObject(it.readText()).getString("message") } ?: context.getString(R.string.error_msg)
                ) )
            }
        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    context.getString(R.string.error_msg)
                )
            )
        }
    }

    /***  Disable Hibernation Mode - API */
    suspend fun disableHibernationModeApi(listener: (APIResult<String>) -> Unit)
    {
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    code = APIErrorCode.NETWORK_ERROR,
                    message = context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        // This call sends no body and takes no arguments, so its outcome depends only on the
        // server's reply and the connection.
        listener(APIResult.InProgress)

        var response: Response<JsonElement>?
        try {
            response =
                apiService.disableHibernationMode ()
        } catch (e: Exception) {
            response = null
        }
        if (response != null && response.isSuccessful) {
            val jsonObj = response.body()?.asJsonObject
            if (jsonObj != null) {

                if (jsonObj.has("data")) {
                    // Parsed the same way as in enableHibernationModeApi: data must exist but is
                    // ignored, and the body code alone picks the result.
                    val apiResponse: APIResponse = Gson().fromJson(jsonObj, DisableHibernationResponseType().type)
                    val responseCode = apiResponse.code
                    if (responseCode == HTTPCode.SUCCESS.code) {
                        listener(APIResult.Success("",apiResponse.message))
                    } else if(responseCode == HTTPCode.FAILER.code){
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = apiResponse.message
                            )
                        )
                    }
                    else if(responseCode == HTTPCode.SERVER_ERROR.code) {
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = apiResponse.message
                            )
                        )
                    } else {
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = context.getString(R.string.error_msg)
                            )
                        )
                    }
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.NO_RESPONSE,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                // Uses the same fallback as the other calls: the message from the error JSON when
                // there is one, otherwise the generic text.
                val responseBody = response.errorBody()?.charStream()
                listener( APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    responseBody?.let { JSONObject(it.readText()).getString("message") } ?: context.getString(R.string.error_msg)
                ) )
            }
        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    context.getString(R.string.error_msg)
                )
            )
        }
    }

    /***  Send emergency alert - Audio file, phone numbers */
    suspend fun emergencyService(isRecorded:Boolean,audioPath:String,phoneArray: ArrayList<String>, listener: (APIResult<ArrayList<User>>) -> Unit) {

        // Numbers are added in the caller's order; duplicates and an empty list pass through
        // unchanged, so an empty list sends "[]".
        val emergencyNumJson = JsonArray()
        for (phone in phoneArray)
            emergencyNumJson.add(phone)

        // Keys are multipart part names and values are their bodies. A HashMap keeps no order, so
        // the numbers part and the audio part may appear in either order.
        val allbody: HashMap<String, RequestBody> = HashMap()
        // Phone numbers are sent as one text part holding a JSON array, e.g. ["111","222"], not as
        // separate parts.
        allbody["voice_alert_phone_numbers"] = emergencyNumJson.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        try {
            // The audio part is added only when a recording exists and a path was given; otherwise
            // only the phone numbers are sent. Any failure building the file body is printed and
            // the request still goes out without audio.
            if (!audioPath.isEmpty() && isRecorded) {
                // File(audioPath) does not check that the file exists. asRequestBody reads the
                // file only when the request is written, so a missing file shows up during the
                // upload: that exception is caught below and reported as the generic NO_RESPONSE
                // error.
                val file = File(audioPath)
                val requestBody = file.asRequestBody("file".toMediaTypeOrNull())
                // The map key splices a filename parameter into the part name, so the multipart
                // part is sent as "audio" with this file's name; the quote characters must stay
                // exactly as they are.
                allbody["audio\"; filename=\"" + file.name] = requestBody
            }
        }
        catch (e:Exception)
        {
            // Only exceptions raised while building the audio body land here. The phone-number
            // part is already in the map and is still sent.
            e.printStackTrace()
        }

        // Unlike the other calls, the multipart body is built before the connectivity check, so a
        // missing file is handled the same way whether or not there is a network.
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    code = APIErrorCode.NETWORK_ERROR,
                    message = context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        // Sent only after the multipart map is complete and the connectivity check has passed.
        // Callers therefore see no InProgress when the device is offline.
        listener(APIResult.InProgress)

        var response: Response<JsonElement>?
        try {
            response =
                apiService.saveVoiceAlert (allbody)
        } catch (e: Exception) {
            response = null
        }
        if (response != null && response.isSuccessful) {
            val jsonObj = response.body()?.asJsonObject
            if (jsonObj != null) {
                // The envelope is parsed before "data" is checked, while the data array is parsed
                // only once the code means success.
                val apiResponse: APIResponse = Gson().fromJson(jsonObj, EmergencyResponseType().type)
                if(jsonObj.has("data")){
                    val responseCode = apiResponse.code
                    if (responseCode == HTTPCode.SUCCESS.code) {
                        // The data array is parsed as User objects and handed to the caller.
                        // Unlike saveUserSettings, nothing is written to the local user store.
                        val emergencyList: ArrayList<User> = Gson().fromJson(
                            jsonObj.get("data").asJsonArray,
                            EmergencyUserListType().type
                        )

                        Gson().toJson(emergencyList)
                        // The cached event settings are read again, so they hold the numbers saved.
                        getEventSettingApi {}

                        // Reported only after the refresh call returns, because getEventSettingApi
                        // is a suspend call in the same coroutine. That refresh's InProgress,
                        // result or network failure goes to its empty listener and never changes
                        // this Success.
                        listener(APIResult.Success(emergencyList,apiResponse.message))
                    } else if(responseCode == HTTPCode.FAILER.code){
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = apiResponse.message
                            )
                        )
                    }
                    else if(responseCode == HTTPCode.SERVER_ERROR.code) {
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = apiResponse.message
                            )
                        )
                    } else {
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = context.getString(R.string.error_msg)
                            )
                        )
                    }
                }
                else {
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        context.getString(R.string.error_msg)
                    )
                )
                }
            } else {
                val responseBody = response.errorBody()?.charStream()
                listener( APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    responseBody?.let { JSONObject(it.readText()).getString("message") } ?: context.getString(R.string.error_msg)
                ) )
            }
        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    context.getString(R.string.error_msg)
                )
            )
        }
    }

    /***  Fetch sound file list */
    fun getSoundList(listener: (APIResult<ArrayList<SoundKeyValue>>) -> Unit) {

        // The list is fixed and built locally with nothing selected; no request is made and the
        // listener gets Success at once.
        var aList = arrayListOf(
            SoundKeyValue("Sound 1", false),
            SoundKeyValue("Sound 2", false),
            SoundKeyValue("Sound 3", false),
            SoundKeyValue("Sound 4", false),
            SoundKeyValue("Sound 5", false),
        )
        // getSoundList is not a suspend function, so the listener is called synchronously before
        // it returns. No InProgress is sent, and each call builds a new list.
        listener(APIResult.Success(data = aList,message = ""))
    }
    /***  Update event settings using API hit */
    suspend fun setEventSettingApi(eventSettingResponse: EventSettingResponse, listener: (APIResult<EventSettingResponse>) -> Unit) {
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    code = APIErrorCode.NETWORK_ERROR,
                    message = context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        listener(APIResult.InProgress)

        var response: Response<JsonElement>?
        try {
            response =
                apiService.updateEventSettings (eventSettingResponse)
        } catch (e: Exception) {
            response = null
        }

        if (response != null && response.isSuccessful) {
            val jsonObj = response.body()?.asJsonObject
            if (jsonObj != null) {

                // Here the code is checked before "data", so a success code without "data" becomes
                // INVALID_DATA carrying the server's message, not NO_RESPONSE.
                val apiResponse: APIResponse = Gson().fromJson(jsonObj, SetEventSettingResponseType().type)
                    // Unlike saveUserSettings and the hibernation calls, there is no SERVER_ERROR
                    // branch here, so that code falls to the final else with the generic message.
                    val responseCode = apiResponse.code
                    if (responseCode == HTTPCode.SUCCESS.code) {
                        // On success the data must be an object, or asJsonObject throws.
                        if (jsonObj.has("data")) {
                            // The data object becomes an EventSettingResponse. The caller gets
                            // this server copy, which may differ from the object that was sent.
                            val eventSettingResult: EventSettingResponse =
                                Gson().fromJson(
                                    jsonObj.get("data").asJsonObject,
                                    SetEventSettingDataType().type
                                )
                            // The parsed result is serialised again and cached, so
                            // getCachedEventSetting returns this latest server copy.
                            val reponseUser = Gson().toJson(eventSettingResult)

                            // The cache is written before the listener runs, so a listener that
                            // calls getCachedEventSetting already sees the new value.
                            preferences.eventSetting = reponseUser
                            listener(APIResult.Success(eventSettingResult, apiResponse.message))
                        } else {
                            listener(
                                APIResult.Failure(
                                    code = APIErrorCode.INVALID_DATA,
                                    message = apiResponse.message
                                )
                            )
                        }
                    } else if (responseCode == HTTPCode.FAILER.code) {
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = apiResponse.message
                            )
                        )
                    } else {
                        // Covers SERVER_ERROR and any unknown code. In both cases the server's
                        // message is dropped in favour of the generic text.
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = context.getString(R.string.error_msg)
                            )
                        )
                    }

            } else {
                val responseBody = response.errorBody()?.charStream()
                listener( APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    responseBody?.let { JSONObject(it.readText()).getString("message") } ?: context.getString(R.string.error_msg)
                ) )
            }
        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    context.getString(R.string.error_msg)
                )
            )
        }
    }

    /*****  Get cached Event Setting */
    fun getCachedEventSetting(): String {
        // Returns the stored JSON string as is; parsing it and handling an empty cache are left to
        // the caller.
        return preferences.eventSetting
    }

    /***  Get event setting using API hit */
    suspend fun getEventSettingApi(listener: (APIResult<EventSettingResponse>) -> Unit) {
        // emergencyService also calls this with an empty listener, so a network failure during
        // that refresh goes unseen by anyone.
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    code = APIErrorCode.NETWORK_ERROR,
                    message = context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        listener(APIResult.InProgress)

        var response: Response<JsonElement>?
        try {
            response = apiService.getEventSettings ()
        } catch (e: Exception) {
            response = null
        }
        if (response != null && response.isSuccessful) {
            val jsonObj = response.body()?.asJsonObject
            if (jsonObj != null) {

                // Same order as setEventSettingApi: code first, then "data"; a successful read
                // overwrites the cached event settings.
                val apiResponse: APIResponse = Gson().fromJson(jsonObj, GetEventSettingResponseType().type)
                val responseCode = apiResponse.code
                if (responseCode == HTTPCode.SUCCESS.code) {
                    if(jsonObj.has("data")) {
                        // Here data must be a JSON object. An array or a primitive makes
                        // asJsonObject throw before anything is cached.
                        val eventSettingResult: EventSettingResponse = Gson().fromJson(
                            jsonObj.get("data").asJsonObject,
                            GetEventSettingDataType().type
                        )
                        val reponseUser = Gson().toJson(eventSettingResult)

                        // Overwrites whatever setEventSettingApi stored. Whichever of the two
                        // calls finishes last leaves its copy in the cache.
                        preferences.eventSetting = reponseUser
                        listener(APIResult.Success(eventSettingResult, apiResponse.message))
                    }
                    else
                    {
                        listener(
                            APIResult.Failure(
                                code = APIErrorCode.INVALID_DATA,
                                message = apiResponse.message
                            )
                        )
                    }
                } else if (responseCode == HTTPCode.FAILER.code) {
                    listener(
                        APIResult.Failure(
                            code = APIErrorCode.INVALID_DATA,
                            message = apiResponse.message
                        )
                    )
                } else {
                    // As in setEventSettingApi, SERVER_ERROR lands here together with any unknown
                    // code and gets the generic message.
                    listener(
                        APIResult.Failure(
                            code = APIErrorCode.INVALID_DATA,
                            message = context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                // This branch is reached on a 2xx status with no body. The same errorBody fallback
                // applies as in the other calls.
                val responseBody = response.errorBody()?.charStream()
                listener( APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    responseBody?.let { JSONObject(it.readText()).getString("message") } ?: context.getString(R.string.error_msg)
                ) )
            }
        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    context.getString(R.string.error_msg)
                )
            )
        }
    }

    /**
     * Each TypeToken subclass keeps its generic type at runtime so Gson can rebuild the type, for
     * example ArrayList<User> rather than a raw list.
     */
    class SaveUserSettingsResponseType : TypeToken<APIResponse>()

    /**
     * Several tokens here all describe APIResponse. Each call site uses its own, but any of them
     * yields the same Type for Gson.
     */
    class EnableHibernationResponseType : TypeToken<APIResponse>()

    class DisableHibernationResponseType : TypeToken<APIResponse>()

    class EmergencyResponseType : TypeToken<APIResponse>()

    /**
     * Elements of the voice-alert data array are mapped onto User fields. Gson ignores JSON keys
     * that match no field of User.
     */
    class EmergencyUserListType : TypeToken<ArrayList<User>>()

    class SetEventSettingResponseType : TypeToken<APIResponse>()

    /**
     * Serves the data object of setEventSettingApi. It matches the type of the object that method
     * sends.
     */
    class SetEventSettingDataType : TypeToken<EventSettingResponse>()
    class GetEventSettingResponseType : TypeToken<APIResponse>()
    /**
     * Serves the data object of getEventSettingApi. The parsed result is then serialised again
     * into the preferences cache.
     */
    class GetEventSettingDataType : TypeToken<EventSettingResponse>()
    /**
     * Pairs with the data array read in saveUserSettings. Every element it produces is saved in
     * turn to the local user store.
     */
    class SaveUserSettingsUserListType : TypeToken<ArrayList<User>>()
}
