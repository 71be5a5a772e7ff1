/*
 * Wraps the event-related backend calls in suspend functions that report progress and outcome
 * through a caller-supplied callback instead of a return value. Each network method runs the same
 * sequence: emit InProgress, stop with a NETWORK_ERROR failure when offline, build a string map or
 * JSON body, call CameyeApi with exceptions turned into a null response, then decode the JSON
 * envelope into APIResponse and branch on its code. SUCCESS maps to APIResult.Success, FAILER to
 * an INVALID_DATA failure carrying the server message, and a null response or non-2xx status to a
 * NO_RESPONSE failure with the generic error string. Apart from the network calls, the class reads
 * and writes an event-code-updated flag held in AppPreferences.
 */
package com.synelin.data.respository

import android.content.Context
import android.util.Log
import analytics.AnalyticsTracker
import com.synelin.R
import com.synelin.data.entity.APIResponse
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.event.Event
import com.synelin.data.entity.event.PostEvent
import com.synelin.data.entity.event.SavePersonBatherLoad
import com.synelin.data.entity.poolqye.EventRequest
import com.synelin.data.enum_.APIErrorCode
import com.synelin.data.enum_.EventStatus
import com.synelin.data.enum_.HTTPCode
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import logging.AppLogger
import app.network.CameyeApi
import org.json.JSONObject
import app.prefs.AppPreferences
import retrofit2.Response
import util.PoolUtils

/**
 * Holds one API client, one DeviceInfo and one AppPreferences, all built from the context passed
 * in. That context also supplies the user-facing strings and the network check.
 */
class EventRepository(private val context: Context) {
    private val logTag = "EventRepository"
    /**
     * Built once per repository from the context, so every call made through this instance uses
     * the same client.
     */
    private val apiService: CameyeApi = CameyeApi.createApi(context)
    /**
     * Read only by saveAnalyticsEventApi, for the base station id.
     */
    private val deviceInfo: DeviceInfo = DeviceInfo(context)
    /**
     * Backs isEventCodeUpdated and setEventCodeUpdated, which read and write it directly.
     */
    private var sessionPreferences = AppPreferences(context)


    /**
     * Asks the backend to trigger a voice alert. On a SUCCESS code the result value is the local
     * emergency_msg_sent string, with the server message attached separately. Unlike the other
     * calls, an unrecognised envelope code here still ends in an INVALID_DATA failure with the
     * generic error string.
     */
    suspend fun voiceAlertTriggerApi(listener: (APIResult<String>) -> Unit) {
        listener(APIResult.InProgress)
        // Checked before any request, so an offline device gets NETWORK_ERROR, which is distinct
        // from NO_RESPONSE, and no request is attempted.
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        // Anything the call throws, such as an I/O failure, becomes null and then takes the same
        // NO_RESPONSE path as a non-2xx status.
        val response: Response<JsonElement>? = try {
            apiService.triggerVoiceAlert()
        } catch (e: Exception) {
            null
        }
        if (response != null && response.isSuccessful) {
            // A 2xx reply with a null body goes to the else branch below. asJsonObject needs the
            // body to be a JSON object, because Gson throws for an array or primitive, and that
            // throw is outside the try above.
            val jsonObject = response.body()?.asJsonObject
            if (jsonObject != null) {
                // Only the envelope's code and message are used here; the rest of the body is
                // ignored.
                val apiResponse: APIResponse =
                    Gson().fromJson(jsonObject, object : TypeToken<APIResponse>() {}.type)
                // These are codes inside the JSON envelope, not the HTTP status, which
                // isSuccessful has already checked.
                when (apiResponse.code) {
                    HTTPCode.SUCCESS.code -> listener(
                        APIResult.Success(
                            context.resources.getString(R.string.emergency_msg_sent),
                            message = apiResponse.message
                        )
                    )

                    HTTPCode.FAILER.code -> listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA, apiResponse.message
                        )
                    )

                    else -> listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                val errorMessage = response.errorBody()?.let { JSONObject(it.charStream().readText())
                    .getString("message") } ?: context.getString(R.string.error_msg)

                // Reached when a 2xx reply has no body; the failure always carries the generic
                // error_msg string.
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        context.getString(R.string.error_msg)
                    )
                )
            }
        } else {
            // Covers both a thrown exception and a non-2xx HTTP status. The error body of such a
            // reply is not read on this path.
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)
                )
            )
        }
    }


    /**
     * Fetches events between startDay and endDay, optionally limited to a set of event codes. On
     * SUCCESS it hands the decoded "data" list to the listener.
     */
    suspend fun getEventList(
        eventRequest: EventRequest,
        listener: (APIResult<ArrayList<Event>>) -> Unit
    ) {
        listener(APIResult.InProgress)
        // Serializes the whole request for the log before the network check, so this line appears
        // even when offline.
        Log.d(logTag, "getEventList: Gson=${Gson().toJson(eventRequest)}")
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)
                )
            )
            return
        }

        // Every query value is a string. startDay and endDay go through toString(), so they are
        // sent in whatever string form their type produces.
        val query = hashMapOf<String, String>()
        query["start_day"] = eventRequest.startDay.toString()
        query["end_day"] = eventRequest.endDay.toString()

        // A null or empty code list leaves out the code parameter entirely rather than sending an
        // empty value.
        val codes = eventRequest.code
        if (!codes.isNullOrEmpty()) {
            var strcodeSeq = ""
            // Joins the codes with commas and no spaces. For codes ["a", "b", "c"] the loop builds
            // "a", then "a,b", then "a,b,c", the same as codes.joinToString(",").
            for (i in codes.indices) {
                strcodeSeq = if (i == 0) {
                    codes[i]
                } else {
                    strcodeSeq + "," + codes[i]
                }
            }
            query["code"] = strcodeSeq
        }

        // Passes the exact map being sent to AnalyticsTracker under the name Event. It runs after
        // the network check, so only attempted requests are recorded.
        AnalyticsTracker.logEvent("Event", query)
        val response: Response<JsonElement>? = try {
            apiService.getEvents(query)
        } catch (e: Exception) {
            null
        }
        if (response != null && response.isSuccessful) {
            val jsonObject = response.body()?.asJsonObject
            if (jsonObject != null) {
                // Decoded from the same jsonObject that later supplies the "data" array, so the
                // envelope and the payload come from one parse of the body.
                val apiResponse: APIResponse =
                    Gson().fromJson(jsonObject, object : TypeToken<APIResponse>() {}.type)
                Log.d(logTag, "getEventList: api respose = ${Gson().toJson(apiResponse)}")
                // "data" is parsed lazily, only when a SUCCESS code reads it, so a FAILER reply
                // need not carry a "data" array.
                val eventList: ArrayList<Event> by lazy<ArrayList<Event>> { Gson().fromJson(
                    jsonObject.get("data").asJsonArray,
                    object : TypeToken<ArrayList<Event>>() {}.type
                ) }
                when (apiResponse.code) {
                    HTTPCode.SUCCESS.code -> {
                        // This is the first read of the lazy eventList, so the "data" array is
                        // parsed here, before the listener is called.
                        AppLogger.log("eventList", "${Gson().toJson(eventList)}")
                        listener(APIResult.Success(eventList, message = apiResponse.message))
                    }

                    HTTPCode.FAILER.code -> listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            apiResponse.message
                        )
                    )

                    else -> {}
                }
            } else {
                // For a 2xx status Retrofit leaves errorBody() null, so in this branch the message
                // falls back to the generic error_msg string.
                val errorMessage = response.errorBody()?.let { JSONObject(it.charStream().readText())
                    .getString("message") } ?: context.getString(R.string.error_msg)
                listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, errorMessage))
            }

        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)
                )
            )
        }
    }



    /**
     * Loads a single event by id. On SUCCESS it delivers the first element of the returned "data"
     * array.
     */
    suspend fun getEventDetail(
        eventId: String,
        listener: (APIResult<Event>) -> Unit
    ) {
        listener(APIResult.InProgress)
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)
                )
            )
            return
        }

        // Only the id is sent; no date range or code filter applies to the detail call.
        val query = hashMapOf<String, String>()
        query["id"]=eventId

        // Records the id to analytics under EventDetail, and only once the device is online.
        AnalyticsTracker.logEvent("EventDetail",query)

        val response: Response<JsonElement>? = try {
            apiService.getEvent(query)
        } catch (e: Exception) {
            null
        }
        // Logs the Retrofit Response object itself, which is null when the call threw.
        Log.d(logTag, "getEventDetail: response  = $response")
        if (response != null && response.isSuccessful) {
            val jsonObject = response.body()?.asJsonObject
            if (jsonObject != null) {
                val apiResponse: APIResponse =
                    Gson().fromJson(jsonObject, object : TypeToken<APIResponse>() {}.type)
                Log.d(logTag, "getEventDetail: api respose = ${Gson().toJson(apiResponse)}")
                // Parsed as a list because "data" is an array even for a single id. It is read
                // only on a SUCCESS code, so a FAILER reply need not carry it.
                val eventList: ArrayList<Event> by lazy<ArrayList<Event>> { Gson().fromJson(
                    jsonObject.get("data").asJsonArray,
                    object : TypeToken<ArrayList<Event>>() {}.type
                ) }
                // As in getEventList, the lazy list is parsed only on SUCCESS, and the isEmpty
                // check below is its first read.
                when (apiResponse.code) {
                    HTTPCode.SUCCESS.code ->{
                        // eventList[0] needs at least one element. An empty "data" array on a
                        // success code is reported as a failure.
                        if (eventList.isEmpty()) {
                            listener(APIResult.Failure(APIErrorCode.INVALID_DATA, context.getString(R.string.error_msg)))
                            return
                        }
                        AppLogger.log("eventList","${Gson().toJson(eventList[0])}")
                        listener(APIResult.Success(eventList[0], message = apiResponse.message))
                    }
                    HTTPCode.FAILER.code -> listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            apiResponse.message
                        )
                    )

                    else -> {}
                }
            } else {
                val errorMessage = response.errorBody()?.let { JSONObject(it.charStream().readText())
                    .getString("message") } ?: context.getString(R.string.error_msg)
                listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, errorMessage))
            }

        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)
                )
            )
        }
    }

    /**
     * Creates an event from a PostEvent. The whole object is serialized to one JSON string and
     * passed to createEvent as the single "metadata" entry of a string map.
     */
    suspend fun postEventApi(
        postEvent: PostEvent,
        listener: (APIResult<String>) -> Unit
    ) {
        listener(APIResult.InProgress)
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)
                )
            )
            return
        }

        val query = hashMapOf<String, String>()
        // Gson writes all of the object's fields into one string, so the map carries nested JSON
        // as text rather than one key per field.
        query["metadata"] = Gson().toJson(postEvent)

        AnalyticsTracker.logEvent("Post Event Api ",query)

        val response: Response<JsonElement>? = try {
            apiService.createEvent(query)
        } catch (e: Exception) {
            null
        }
        // body() is null for a non-2xx reply, and response is null after an exception; the ?.
        // keeps this log line from throwing in either case.
        Log.d(logTag, "postEvent: Response Body = ${response?.body()}")
        if (response != null && response.isSuccessful) {
            val jsonObject = response.body()?.asJsonObject
            if (jsonObject != null) {
                val apiResponse: APIResponse =
                    Gson().fromJson(jsonObject, object : TypeToken<APIResponse>() {}.type)
                when (apiResponse.code) {
                    // The Success value is an empty string, so callers get only the server
                    // message.
                    HTTPCode.SUCCESS.code -> listener(APIResult.Success("", message = apiResponse.message))

                    HTTPCode.FAILER.code -> listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            apiResponse.message
                        )
                    )

                    else -> {}
                }
            } else {
                val errorMessage = response.errorBody()?.let { JSONObject(it.charStream().readText())
                    .getString("message") } ?: context.getString(R.string.error_msg)
                listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, errorMessage))
            }

        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)
                )
            )
        }
    }

    /**
     * Reports an analytics timestamp for this device's base station. The request body is a
     * JsonObject built by hand, not a serialized entity.
     */
    suspend fun saveAnalyticsEventApi(timeStamp: String, listener: (APIResult<String>) -> Unit) {
        listener(APIResult.InProgress)
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        val jsonObject = JsonObject()
        // If getBaseStationId returns null, Gson's addProperty stores JSON null under bs_id, so
        // the key is still sent.
        jsonObject.addProperty("bs_id", deviceInfo.getBaseStationId())
        // timeStamp is sent exactly as given; no format is checked or converted here.
        jsonObject.addProperty("timestamp", timeStamp)
        Log.d(logTag, "saveAnalyticsEventApi: jsonObject=$jsonObject")
        val response: Response<JsonElement>? = try {
            apiService.saveAnalyticsEvent(jsonObject)
        } catch (e: Exception) {
            null
        }
        Log.d(logTag, "postEvent: Response Body = ${response?.body()}")
        if (response != null && response.isSuccessful) {
            val jsonObjectResponse = response.body()?.asJsonObject
            if (jsonObjectResponse != null) {
                val apiResponse: APIResponse =
                    Gson().fromJson(
                        jsonObjectResponse,
                        object : TypeToken<APIResponse>() {}.type
                    )
                when (apiResponse.code) {
                    HTTPCode.SUCCESS.code -> listener(
                        APIResult.Success(
                            "",
                            message = apiResponse.message
                        )
                    )

                    HTTPCode.FAILER.code -> listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA, apiResponse.message
                        )
                    )

                    else -> {}
                }
            } else {
                val errorMessage = response.errorBody()?.let { JSONObject(it.charStream().readText())
                    .getString("message") } ?: context.getString(R.string.error_msg)
                listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, errorMessage))
            }
        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)
                )
            )
        }
    }

    /**
     * Sends the SavePersonBatherLoad entity straight to the API. Encoding it into a request body
     * is left to the client, unlike the hand-built JsonObject bodies in the other calls.
     */
    suspend fun savePersonBatherLoadApi(
        savePersonBatherLoad: SavePersonBatherLoad, listener: (APIResult<String>) -> Unit
    ) {
        listener(APIResult.InProgress)
        // Logged before the network check, as in getEventList.
        Log.d(logTag, "save batherLoad Gson=${Gson().toJson(savePersonBatherLoad)}")
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)
                )
            )
            return
        }

        // Anything the call throws is caught and treated as no response.
        val response: Response<JsonElement>? = try {
            apiService.savePersonBatherLoad(savePersonBatherLoad)
        } catch (e: Exception) {
            null
        }
        Log.d(logTag, "postEvent: Response Body = ${response?.body()}")
        if (response != null && response.isSuccessful) {
            val jsonObject = response.body()?.asJsonObject
            if (jsonObject != null) {
                val apiResponse: APIResponse =
                    Gson().fromJson(jsonObject, object : TypeToken<APIResponse>() {}.type)
                when (apiResponse.code) {
                    HTTPCode.SUCCESS.code -> listener(
                        APIResult.Success(
                            "",
                            message = apiResponse.message
                        )
                    )

                    HTTPCode.FAILER.code -> listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA, apiResponse.message
                        )
                    )

                    else -> {}
                }
            } else {
                val errorMessage = response.errorBody()?.let { JSONObject(it.charStream().readText())
                    .getString("message") } ?: context.getString(R.string.error_msg)
                listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, errorMessage))
            }

        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)
                )
            )
        }
    }

    /**
     * Either acknowledges an event or attaches feedback to it, depending on its current status. On
     * SUCCESS it delivers the list of events the server returns in "data".
     */
    suspend fun eventsAcknowledgment(
        eventId: String,status:String,feedback:String, listener: (APIResult<ArrayList<Event>>) -> Unit
    ) {
        listener(APIResult.InProgress)
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)
                )
            )
            return
        }

        val jsonObject = JsonObject()
        // When status equals EventStatus.ACTIVE.status, the body is {id, status:
        // ACKNOWLEDGED.status} and feedback is ignored. For any other status the body is {id,
        // feedback} and no status is sent, so the two keys never appear together.
        val isActive = status == EventStatus.ACTIVE.status
        jsonObject.addProperty("id", eventId)
        if(isActive){
            jsonObject.addProperty("status", EventStatus.ACKNOWLEDGED.status)
        }else{
            jsonObject.addProperty("feedback", feedback)
        }

        val response: Response<JsonElement>? = try {
            apiService.updateEvent(jsonObject)
        } catch (e: Exception) {
            null
        }
        if (response != null && response.isSuccessful) {
            val jsonObjectResponse = response.body()?.asJsonObject
            if (jsonObjectResponse != null) {
                val apiResponse: APIResponse =
                    Gson().fromJson(jsonObjectResponse, object :
                        TypeToken<APIResponse>() {}.type)
                when (apiResponse.code) {
                    HTTPCode.SUCCESS.code -> {
                        // Parsed eagerly, but only inside the SUCCESS branch, so a FAILER reply
                        // need not carry "data". On SUCCESS, "data" must be a JSON array for this
                        // line to complete.
                        val eventAckRes: ArrayList<Event> = Gson().fromJson(
                            jsonObjectResponse.get("data").asJsonArray,
                            object : TypeToken<ArrayList<Event>>() {}.type
                        )
                        // The message is passed positionally here, while the other calls pass it
                        // by name.
                        listener(APIResult.Success(eventAckRes, apiResponse.message))
                    }
                    HTTPCode.FAILER.code -> listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA, apiResponse.message
                        )
                    )

                    else -> {}
                }
            } else {
                val errorMessage = response.errorBody()?.let { JSONObject(it.charStream().readText())
                    .getString("message") } ?: context.getString(R.string.error_msg)
                listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, errorMessage))
            }
        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)
                )
            )
        }
    }

    /**
     * Reads the flag from AppPreferences on every call; the repository keeps no copy of it.
     */
    fun isEventCodeUpdated():Boolean{
        return sessionPreferences.isEventCodeUpdated
    }

    /**
     * Writes the flag to AppPreferences only; it makes no network call and involves no listener.
     */
    fun setEventCodeUpdated(isEventCodeUpdated: Boolean){
        sessionPreferences.isEventCodeUpdated = isEventCodeUpdated
    }

    /**
     * Posts a pool health record for one camera as a hand-built JSON body. The reply is handled
     * like the other calls that return an empty string on success.
     */
    suspend fun generateDummyPoolHealthApi(
        healthScore: Int, healthClass: String, timeStamp: String,cameraId: String, listener: (APIResult<String>) -> Unit
    ) {
        listener(APIResult.InProgress)
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("camera_id", cameraId)
        // health_score is added as a JSON number; camera_id, health_class and timestamp are added
        // as strings.
        jsonObject.addProperty("health_score", healthScore)
        jsonObject.addProperty("health_class", healthClass)
        jsonObject.addProperty("timestamp", timeStamp)
        Log.d(logTag, "generateDummyPoolHealthApi: jsonObejct= $jsonObject")
        val response: Response<JsonElement>? = try {
            apiService.generateDummyPoolHealth(jsonObject)
        } catch (e: Exception) {
            null
        }
        Log.d(logTag, "postEvent: Response Body = ${response?.body()}")
        if (response != null && response.isSuccessful) {
            val jsonObjectResponse = response.body()?.asJsonObject
            if (jsonObjectResponse != null) {
                val apiResponse: APIResponse =
                    Gson().fromJson(
                        jsonObjectResponse,
                        object : TypeToken<APIResponse>() {}.type
                    )
                when (apiResponse.code) {
                    HTTPCode.SUCCESS.code -> listener(
                        APIResult.Success(
                            "",
                            message = apiResponse.message
                        )
                    )

                    HTTPCode.FAILER.code -> listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA, apiResponse.message
                        )
                    )

                    else -> {}
                }
            } else {
                val errorMessage = response.errorBody()?.let { JSONObject(it.charStream().readText())
                    .getString("message") } ?: context.getString(R.string.error_msg)
                listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, errorMessage))
            }
        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)
                )
            )
        }
    }

    /**
     * Asks the backend to change an event's code. The body holds only the event id and the new
     * code.
     */
    suspend fun changeEventType(id: String,code: String, listener: (APIResult<String>) -> Unit) {
        listener(APIResult.InProgress)
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        jsonObject.addProperty("code", code)
        Log.d(logTag, "subscribe json object : $jsonObject")
        val response: Response<JsonElement>? = try {
            apiService.changeEventCode(jsonObject)
        } catch (e: Exception) {
            null
        }
        Log.d(logTag, "subscribe: Response Body = ${response?.body()}")

        if (response != null && response.isSuccessful) {
            val jsonObjectResponse = response.body()?.asJsonObject
            if (jsonObjectResponse != null) {
                val apiResponse: APIResponse =
                    Gson().fromJson(jsonObjectResponse, object : TypeToken<APIResponse>() {}.type)
                when (apiResponse.code) {
                    // An empty string is the Success value; the server message is the only content
                    // returned to the caller.
                    HTTPCode.SUCCESS.code -> listener(
                        APIResult.Success(
                            "",
                            message = apiResponse.message
                        )
                    )

                    HTTPCode.FAILER.code -> listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA, apiResponse.message
                        )
                    )

                    else -> {}
                }
            } else {
                val errorMessage = response.errorBody()?.let { JSONObject(it.charStream().readText())
                    .getString("message") } ?: context.getString(R.string.error_msg)
                listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, errorMessage))
            }
        } else {
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)
                )
            )
        }
    }


}
