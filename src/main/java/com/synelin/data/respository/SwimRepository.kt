/*
 * Fetches swim records for a day range, and pool health data, from a remote API. Each outcome goes
 * to a listener the caller supplies instead of being returned. Both calls follow one path: check
 * connectivity, emit InProgress, call the API, then unwrap the JSON envelope into APIResponse. On
 * a SUCCESS code the data object is parsed into the typed response, stored through PoolUtils and
 * emitted as Success. The other branches emit a Failure with an APIErrorCode and a message from
 * the server or from string resources, and the nested TypeToken subclasses give Gson the target
 * type for each parse.
 */
package com.synelin.data.respository

import android.content.Context
import android.util.Log
import com.synelin.R
import com.synelin.data.entity.APIResponse
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.poolqye.poolhealth.PoolHealthResponse
import com.synelin.data.entity.poolqye.swim.SwimDetailResponse
import com.synelin.data.enum_.APIErrorCode
import com.synelin.data.enum_.HTTPCode
import app.network.CameyeApi
import app.prefs.AppPreferences
import util.PoolUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import retrofit2.Response
import kotlin.io.readText

class SwimRepository(val context: Context) {
    private val tag = "SwimRepository"
    private val api = CameyeApi.createApi(context)
    private val localStore = DeviceInfo(context)
    private var storage: AppPreferences = AppPreferences(context)

    /**
     * When offline the listener gets one NETWORK_ERROR call. Otherwise it gets InProgress first,
     * then one final Success or Failure, unless parsing the body throws.
     */
    suspend fun getPersonPetSwimApi(
        startDay: Long,
        endDay: Long,
        swimmerType : String,
        listener: (APIResult<SwimDetailResponse>) -> Unit
    ) {
        Log.e(tag, "getPersonPetSwimApi: startDay = "+startDay +" End Day = "+endDay + " swimmer type="+ swimmerType)
        if (PoolUtils.isNetworkAvailable(context)) {
            listener(APIResult.InProgress)
            // This stays null if the request throws. The exception is only logged and is then
            // handled like an unsuccessful HTTP response, giving NETWORK_ERROR with the generic
            // message.
            var response: Response<JsonElement>? = null
            try {
                response = api.getSwimsData(startDay, endDay, swimmerType)
            } catch (ex: Exception) {
                Log.e(tag, "login: Exception Ex = $ex")
            }
            if (response != null && response.isSuccessful) {
                // A successful response with no body gives null here. A body that is not a JSON
                // object makes asJsonObject throw, and that throw is not caught.
                val jsonResponse = response.body()?.asJsonObject
                if (jsonResponse == null) {
                    val jsonData =
                        JSONObject(response.errorBody()?.charStream()?.readText() ?: "{}")
                    val errorMessage = jsonData.optString("message")
                    Log.e(tag, "login: failure3 =" + Gson().toJson(response.body()))
                    if (errorMessage.isNotEmpty()) {
                        listener(
                            APIResult.Failure(
                                APIErrorCode.NO_RESPONSE,
                                errorMessage
                            )
                        )
                    } else {
                        listener(APIResult.Failure(APIErrorCode.NO_RESPONSE,
                            context.getString(R.string.error_msg)))
                    }
                    return
                } else {
                    // Only the envelope fields, code and message, are read first. The payload is
                    // parsed separately from the data field once the code is known to be SUCCESS.
                    val apiResponse = Gson().fromJson(
                        jsonResponse,
                        SwimApiResponseType().type
                    ) as APIResponse
                    if (apiResponse.code == HTTPCode.SUCCESS.code) {
                        val materialResponse = Gson().fromJson(
                            jsonResponse["data"].asJsonObject,
                            SwimDetailResponseType().type
                        ) as SwimDetailResponse
                        // The response is stored before the listener runs, so the stored copy is
                        // already updated when Success is delivered.
                        PoolUtils.setSwimDetailData(materialResponse)
                        listener(APIResult.Success(materialResponse, apiResponse.message))
                    } else if (apiResponse.code == HTTPCode.FAILER.code) {
                        listener(APIResult.Failure(APIErrorCode.INVALID_DATA, apiResponse.message))
                    } else {
                        listener(APIResult.Failure(APIErrorCode.INVALID_DATA, apiResponse.message))
                    }
                }
            }
            else {
                listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR,
                    context.getString(R.string.error_msg)))
            }
        } else {
            listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR,
                context.getString(R.string.network_error_msg)))
        }
    }

    /**
     * Uses the same flow and listener contract as getPersonPetSwimApi, but takes no range or
     * swimmer parameters and uses the pool health types for both parses.
     */
    suspend fun getPoolHealthApi(
        listener: (APIResult<PoolHealthResponse>) -> Unit
    ) {
        if (PoolUtils.isNetworkAvailable(context)) {
            listener(APIResult.InProgress)
            var response: Response<JsonElement>? = null
            try {
                response = api.getPoolHealth()
            } catch (ex: Exception) {
                Log.e(tag, "login: Exception Ex = $ex")
            }
            if (response != null && response.isSuccessful) {
                val jsonResponse = response.body()?.asJsonObject
                if (jsonResponse == null) {
                    val jsonData =
                        JSONObject(response.errorBody()?.charStream()?.readText() ?: "{}")
                    val errorMessage = jsonData.optString("message")
                    Log.e(tag, "login: failure3 =" + Gson().toJson(response.body()))
                    if (errorMessage.isNotEmpty()) {
                        listener(
                            APIResult.Failure(
                                APIErrorCode.NO_RESPONSE,
                                errorMessage
                            )
                        )
                    } else {
                        listener(APIResult.Failure(APIErrorCode.NO_RESPONSE,
                            context.getString(R.string.error_msg)))
                    }
                    return
                } else {
                    val apiResponse = Gson().fromJson(
                        jsonResponse,
                        PoolHealthApiResponseType().type
                    ) as APIResponse
                    if (apiResponse.code == HTTPCode.SUCCESS.code) {
                        val materialResponse = Gson().fromJson(
                            jsonResponse["data"].asJsonObject,
                            PoolHealthResponseType().type
                        ) as PoolHealthResponse
                        // As with swim data, the response is stored through PoolUtils before
                        // Success is emitted.
                        PoolUtils.setDataPoolHealthResponse(materialResponse)
                        listener(APIResult.Success(materialResponse, apiResponse.message))
                    } else if (apiResponse.code == HTTPCode.FAILER.code) {
                        listener(APIResult.Failure(APIErrorCode.INVALID_DATA, apiResponse.message))
                    } else {
                        listener(APIResult.Failure(APIErrorCode.INVALID_DATA, apiResponse.message))
                    }
                }
            }
            else {
                listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR,
                    context.getString(R.string.error_msg)))
            }
        } else {
            listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR,
                context.getString(R.string.network_error_msg)))
        }
    }


    /**
     * Subclassing TypeToken keeps the generic type at runtime so Gson can read it through .type.
     * This token and PoolHealthApiResponseType both describe APIResponse, so either serves for the
     * envelope parse.
     */
    class SwimApiResponseType : TypeToken<APIResponse?>() {
    }

    class SwimDetailResponseType : TypeToken<SwimDetailResponse?>() {
    }

    class PoolHealthApiResponseType : TypeToken<APIResponse?>() {
    }

    class PoolHealthResponseType : TypeToken<PoolHealthResponse?>() {
    }

}
