/*
 * Wraps the account-related server calls and a set of locally stored settings behind one
 * repository built from a Context. Each suspend network method checks connectivity, reports
 * APIResult.InProgress through the caller's listener, calls the API service, parses the JSON
 * envelope into APIResponse and maps its code to an APIResult.Success or APIResult.Failure given
 * to the same listener. Several methods also persist server data as they go: login stores cookie
 * values through sessionStore, while subscribe, getHomeProfileApi and getUserDetails write
 * AppPreferences fields. The plain getters and setters at the end read and write AppPreferences,
 * so their values depend on which of those calls ran last.
 */
package com.synelin.data.respository

import analytics.AnalyticsTracker
import android.content.Context
import com.synelin.R
import com.synelin.data.entity.APIResponse
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.poolqye.profile.ProfileResponse
import com.synelin.data.entity.settings.User
import com.synelin.data.enum_.APIErrorCode
import com.synelin.data.enum_.HTTPCode
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.network.CameyeApi
import org.json.JSONObject
import app.prefs.AppPreferences
import retrofit2.Response
import util.PoolUtils

/**
 * Keeps no result state of its own. Every outcome reaches callers only through the listener
 * lambda. Shared state lives in the AppPreferences and SettingsRepository instances below, both
 * built from the same context.
 */
class AccountRepository(private val context: Context) {
    /**
     * Built once per repository from the context; every network method goes through this instance.
     */
    private val apiService = CameyeApi.createApi(context)
    /**
     * Receives the login cookie values, and the first user's trial and purchase flags from
     * getUserDetails.
     */
    private val sessionStore = SettingsRepository(context)
    /**
     * Backs every getter and setter at the end of the class. subscribe, getHomeProfileApi and
     * getUserDetails write to it, and logOut reads the device token from it.
     */
    private var appPreferences = AppPreferences(context)
    /**
     * Receiver for the debug logging calls in the network methods.
     */
    private val tag = "AccountRepository"
    /**
     * Registers a new account from the form fields. On success, data is an empty string and the
     * message comes from the server. Rejected data gives INVALID_DATA. The error paths below
     * choose between NO_RESPONSE and NETWORK_ERROR depending on what came back.
     */
    suspend fun signUp(
        email: String,
        password: String,
        confirmPassword: String,
        fName: String,
        lName: String,
        listener: (APIResult<String>) -> Unit
    ) {
        // Offline callers get only this Failure, with no InProgress before it, because this check
        // comes before the InProgress report.
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    code = APIErrorCode.NETWORK_ERROR,
                    message = context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        // Lets the caller show a loading state; one final Success or Failure follows in each
        // branch below.
        listener(APIResult.InProgress)
        var response: Response<JsonElement>? = null
        // Sent as a form map. Both password fields go to the server, and nothing here compares
        // them locally.
        val data: HashMap<String, String> = HashMap()
        data["username"] = email
        data["password1"] = password
        data["password2"] = confirmPassword
        data["first_name"] = fName
        data["last_name"] = lName
        // The device and version values are fixed strings. emailVerification, forgotPassword,
        // login, resendOtp and resetPassword send the same three. reportIssue takes device from
        // its caller, and subscribe sends only a lowercase device.
        data["device"] = "Android"
        data["internalVersion"] = "51"
        data["externalVersion"] = "1.10"
        // Any exception from the call is swallowed and leaves response null, which ends in the
        // final NETWORK_ERROR branch.
        try {
            response = apiService.signUp(data)
        } catch (e: Exception) {
        }
        // A non-null response with a 2xx status goes here; a non-2xx response goes to the
        // error-body branch further down.
        if (response != null && response.isSuccessful) {
            val jsonObject: JsonObject? = response.body()?.asJsonObject
            if (jsonObject != null) {
                // The envelope's own code field decides the outcome, not the HTTP status, so a 2xx
                // reply can still become a Failure.
                val signUpResponse =
                    Gson().fromJson<APIResponse>(jsonObject, object : TypeToken<APIResponse>() {}.type)
                // SUCCESS and SUCCESS_1 both count as success here and in deleteUser; every other
                // method accepts only SUCCESS.
                if (signUpResponse.code == HTTPCode.SUCCESS.code || signUpResponse.code == HTTPCode.SUCCESS_1.code) {
                    listener(APIResult.Success(data = "", signUpResponse.message))
                } else if (signUpResponse.code == HTTPCode.FAILER.code || signUpResponse.code == HTTPCode.BAD_REQUEST.code) {
                    tag.debug("signUp: Message1=${signUpResponse.message}")
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            signUpResponse.message
                        )
                    )
                } else {
                    // Any other code gets the generic error_msg string; the server's message only
                    // goes to the log.
                    tag.debug("signUp: Message2=${signUpResponse.message}")
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                // Reached when a 2xx reply has no body. The error body is read if present and
                // otherwise replaced by {}, whose missing message key makes optString return
                // error_msg.
                val responseBody: String =
                    response.errorBody()?.charStream()?.readText() ?: "{}"
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        JSONObject(responseBody).optString("message", context.getString(R.string.error_msg))
                    )
                )
            }
        } else {
            // Non-2xx reply: the server's message, when readable, is preferred over the generic
            // string.
            if (response != null) {
                val responseBody: String? =
                    response.errorBody()?.charStream()?.readText()
                // Any failure inside runCatching gives an empty string instead of throwing: a null
                // body, a non-JSON body, or a body without a message key. For example
                // {"message":"Email taken"} yields that text, while {} yields an empty string.
                val responseParse = runCatching { JSONObject(responseBody).getString("message") }.getOrDefault("")
                // A non-empty message is reported as NO_RESPONSE; an empty one falls back to
                // NETWORK_ERROR with error_msg.
                if (responseParse.isNotEmpty()) {
                    listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, responseParse))
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.NETWORK_ERROR,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                // No response object at all, because the call threw.
                listener(
                    APIResult.Failure(
                        APIErrorCode.NETWORK_ERROR,
                        context.getString(R.string.error_msg)
                    )
                )
            }
        }

    }

    /**
     * Sends a purchase to the server and, on success, records it locally. InProgress is reported
     * before the connectivity check here, so an offline caller sees InProgress followed by the
     * network Failure.
     */
    suspend fun subscribe(
        token: String,
        subscription_id: String,
        eligible_for_free_trial: Boolean,
        listener: (APIResult<String>) -> Unit
    ) {
        listener(APIResult.InProgress)
        var response: Response<JsonElement>? = null
        if (!PoolUtils.isNetworkAvailable(context)) {
            listener(
                APIResult.Failure(
                    APIErrorCode.NETWORK_ERROR,
                    context.getString(R.string.network_error_msg)
                )
            )
            return
        }
        // Sent as a JSON body rather than a form map, so the boolean stays a JSON boolean.
        val jsonObject = JsonObject()
        jsonObject.addProperty("device", "android")
        jsonObject.addProperty("token", token)
        jsonObject.addProperty("subscription_id", subscription_id)
        jsonObject.addProperty("eligible_for_free_trial", eligible_for_free_trial)
        "subscribe json object : $jsonObject".debug()
        try {
            response = apiService.subscribe(jsonObject)
        } catch (e: Exception) {
        }
        // Runs even when response is null, in which case the interpolated body text reads null.
        tag.debug("subscribe: Response Body = ${response?.body()}")
        if (response != null && response.isSuccessful) {
            val jsonObject: JsonObject? = response.body()?.asJsonObject
            if (jsonObject != null) {
                val subscribeResponse =
                    Gson().fromJson<APIResponse>(jsonObject, object : TypeToken<APIResponse>() {}.type)
                // Matches the envelope code against exactly two values, SUCCESS and FAILER.
                when (subscribeResponse.code) {
                    HTTPCode.SUCCESS.code -> {
                        // The purchased id becomes the stored subscription, which getUserEmail
                        // returns and which the one-time branch of getUserDetails also writes. The
                        // free-trial flag is cleared in AppPreferences, whereas getUserDetails
                        // stores eligibility through sessionStore.
                        appPreferences.subscription = subscription_id
                        appPreferences.isEligibleForFreeTrial = false
                        listener(APIResult.Success("", subscribeResponse.message))
                    }
                    HTTPCode.FAILER.code -> {
                        listener(
                            APIResult.Failure(
                                APIErrorCode.INVALID_DATA,
                                subscribeResponse.message
                            )
                        )
                    }
                }
            } else {
                val responseBody: String =
                    response.errorBody()?.charStream()?.readText() ?: "{}"
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        JSONObject(responseBody).optString("message", context.getString(R.string.error_msg))
                    )
                )
            }
        } else {
            // Covers both a non-2xx reply and a call that threw. Unlike signUp, the error body is
            // not read, so the caller gets error_msg here.
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    context.getString(R.string.error_msg)
                )
            )
        }

    }

    /**
     * Reports the isPlanActive flag, so it reflects only what getUserDetails last stored.
     */
    fun isDeviceRegistered(): Boolean = appPreferences.isPlanActive

    /**
     * Asks the server to delete the current account; the request carries no arguments. Result
     * handling matches signUp branch for branch, and nothing stored locally is cleared here.
     */
    suspend fun deleteUser(listener: (APIResult<String>) -> Unit) {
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
        var response: Response<JsonElement>? = null
        try {
            response = apiService.deleteUser()
        } catch (e: Exception) {
        }
        if (response != null && response.isSuccessful) {
            val jsonObject: JsonObject? = response.body()?.asJsonObject
            if (jsonObject != null) {
                val signUpResponse =
                    Gson().fromJson<APIResponse>(jsonObject, object : TypeToken<APIResponse>() {}.type)
                // Accepts SUCCESS or SUCCESS_1 as success, the same pair signUp accepts.
                if (signUpResponse.code == HTTPCode.SUCCESS.code || signUpResponse.code == HTTPCode.SUCCESS_1.code) {
                    listener(APIResult.Success(data = "", signUpResponse.message))
                } else if (signUpResponse.code == HTTPCode.FAILER.code || signUpResponse.code == HTTPCode.BAD_REQUEST.code) {
                    tag.debug("signUp: Message1=${signUpResponse.message}")
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            signUpResponse.message
                        )
                    )
                } else {
                    tag.debug("signUp: Message2=${signUpResponse.message}")
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                val responseBody: String =
                    response.errorBody()?.charStream()?.readText() ?: "{}"
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        JSONObject(responseBody).optString("message", context.getString(R.string.error_msg))
                    )
                )
            }
        } else {
            // Same fallback as signUp: a readable server message wins, otherwise NETWORK_ERROR
            // with error_msg.
            if (response != null) {
                val responseBody: String? =
                    response.errorBody()?.charStream()?.readText()
                val responseParse = runCatching { JSONObject(responseBody).getString("message") }.getOrDefault("")
                if (responseParse.isNotEmpty()) {
                    listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, responseParse))
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.NETWORK_ERROR,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                listener(
                    APIResult.Failure(
                        APIErrorCode.NETWORK_ERROR,
                        context.getString(R.string.error_msg)
                    )
                )
            }
        }
    }

    /**
     * Submits the given code together with the email address in one JSON body.
     */
    suspend fun emailVerification(email: String, code: String, listener: (APIResult<String>) -> Unit) {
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
        val body = JsonObject()
        body.addProperty("email", email)
        body.addProperty("code", code)
        body.addProperty("device", "Android")
        body.addProperty("internalVersion", "51")
        body.addProperty("externalVersion", "1.10")
        var response: Response<JsonElement>? = null
        try {
            response = apiService.verifyCode(body)
        } catch (e: Exception) {
        }
        if (response != null && response.isSuccessful) {
            val jsonObject: JsonObject? = response.body()?.asJsonObject
            if (jsonObject != null) {
                val sendReseponse =
                    Gson().fromJson<APIResponse>(jsonObject, object : TypeToken<APIResponse>() {}.type)
                // Only SUCCESS counts. A SUCCESS_1 envelope, which signUp accepts, falls through
                // to the generic Failure here.
                if (sendReseponse.code == HTTPCode.SUCCESS.code) {
                    listener(APIResult.Success(data = "", sendReseponse.message))
                } else if (sendReseponse.code == HTTPCode.FAILER.code) {
                    listener(APIResult.Failure(APIErrorCode.INVALID_DATA, sendReseponse.message))
                } else if (sendReseponse.code == HTTPCode.SERVER_ERROR.code) {
                    listener(APIResult.Failure(APIErrorCode.INVALID_DATA, sendReseponse.message))
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                val responseBody: String =
                    response.errorBody()?.charStream()?.readText() ?: "{}"
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        JSONObject(responseBody).optString("message", context.getString(R.string.error_msg))
                    )
                )
            }
        } else {
            // Non-2xx replies and thrown calls both end here with error_msg; any error body is
            // ignored.
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    context.getString(R.string.error_msg)
                )
            )
        }
    }

    /**
     * Requests a password-reset code by email through the same sendCode endpoint that resendOtp
     * uses.
     */
    suspend fun forgotPassword(email: String, listener: (APIResult<String>) -> Unit) {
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
        var response: Response<JsonElement>? = null
        val body = JsonObject()
        body.addProperty("email", email)
        // The type value is the only field that separates this request from resendOtp's, which
        // sends email-verification.
        body.addProperty("type", "password-reset")
        body.addProperty("device", "Android")
        body.addProperty("internalVersion", "51")
        body.addProperty("externalVersion", "1.10")
        try {
            response = apiService.sendCode(body)
        } catch (e: Exception) {
        }
        if (response != null && response.isSuccessful) {
            val jsonObject: JsonObject? = response.body()?.asJsonObject
            if (jsonObject != null) {
                val sendReseponse =
                    Gson().fromJson<APIResponse>(jsonObject, object : TypeToken<APIResponse>() {}.type)
                // Success carries no data, only the server message. FAILER passes its message on,
                // and every other code gets error_msg.
                if (sendReseponse.code == HTTPCode.SUCCESS.code) {
                    listener(APIResult.Success(data = "", sendReseponse.message))
                } else if (sendReseponse.code == HTTPCode.FAILER.code) {
                    listener(APIResult.Failure(APIErrorCode.INVALID_DATA, sendReseponse.message))
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                val responseBody: String =
                    response.errorBody()?.charStream()?.readText() ?: "{}"
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        JSONObject(responseBody).optString("message", context.getString(R.string.error_msg))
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
    }

    /**
     * Loads the profile, stores two derived values in AppPreferences and hands the parsed
     * ProfileResponse to the listener.
     */
    suspend fun getHomeProfileApi(listener: (APIResult<ProfileResponse>) -> Unit) {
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
        var response: Response<JsonElement>? = null
        try {
            response = apiService.getProfile()
        } catch (e: Exception) {
        }
        if (response != null && response.isSuccessful) {
            val jsonObject: JsonObject? = response.body()?.asJsonObject
            if (jsonObject != null) {
                // The envelope is parsed first for its code and message; the profile itself is
                // read separately from the data member of the same object.
                val homeResponse =
                    Gson().fromJson<APIResponse>(jsonObject, object : TypeToken<APIResponse>() {}.type)
                tag.debug("getHomeProfileApi: api response ${response.body()}")
                if (homeResponse.code == HTTPCode.SUCCESS.code) {
                    // A SUCCESS envelope without a data member is reported as INVALID_DATA with
                    // the server's message.
                    if (jsonObject.has("data")) {
                        val profileResponse = Gson().fromJson<ProfileResponse>(
                            jsonObject.get("data").asJsonObject,
                            object : TypeToken<ProfileResponse>() {}.type
                        )
                        // getUserDetails also writes planStatus, so whichever of the two finished
                        // last decides what getWelcomeShowStatus returns.
                        appPreferences.planStatus = profileResponse.status
                        Gson().toJson(profileResponse)
                        // Takes the id of the first camera, or an empty string when the list is
                        // null or empty. For cameras with ids c1 and c2, c1 is stored.
                        val firstCameraId =
                            if (!profileResponse.cameras.isNullOrEmpty()) profileResponse.cameras!![0].id else ""
                        appPreferences.firstCameraId = firstCameraId
                        listener(APIResult.Success(profileResponse, homeResponse.message))

                    } else {
                        listener(APIResult.Failure(APIErrorCode.INVALID_DATA, homeResponse.message))
                    }
                } else if (homeResponse.code == HTTPCode.FAILER.code) {
                    listener(APIResult.Failure(APIErrorCode.INVALID_DATA, homeResponse.message))
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                val responseBody: String =
                    response.errorBody()?.charStream()?.readText() ?: "{}"
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        JSONObject(responseBody).optString("message", context.getString(R.string.error_msg))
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
    }

    /**
     * Loads the user list, persists the first user's account and plan fields, and hands the whole
     * list to the listener.
     */
    suspend fun getUserDetails(listener: (APIResult<ArrayList<User>>) -> Unit) {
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
        var response: Response<JsonElement>? = null
        try {
            response = apiService.getUser()
        } catch (e: Exception) {
        }
        if (response != null && response.isSuccessful) {
            val jsonObject: JsonObject? = response.body()?.asJsonObject
            if (jsonObject != null) {
                val subscribeResponse =
                    Gson().fromJson<APIResponse>(jsonObject, object : TypeToken<APIResponse>() {}.type)
                // SUCCESS, FAILER and every other code each map to their own branch.
                when (subscribeResponse.code) {
                    HTTPCode.SUCCESS.code -> {
                        if (jsonObject.has("data")) {
                            // The data member is read as a JSON array here, unlike the object read
                            // in getHomeProfileApi.
                            val profileResponse = Gson().fromJson<ArrayList<User>>(
                                jsonObject.get("data").asJsonArray,
                                object : TypeToken<ArrayList<User>>() {}.type
                            )
                            Gson().toJson(profileResponse)
                            // An empty list stores nothing yet still succeeds with that empty
                            // list; only index 0 is ever persisted.
                            if (profileResponse.isNotEmpty()) {
                                // The !! operators require eligibleForFreeTrial, purchasedOnDevice
                                // and isPlanActive to be present on the first user; a null throws
                                // NullPointerException.
                                sessionStore.setEligibleForFreeTrial(
                                    profileResponse[0].eligibleForFreeTrial!!)
                                sessionStore.setPurchasedOnDevice(
                                    profileResponse[0].purchasedOnDevice!!)
                                // The username, password and asset id nested in the first user are
                                // copied into AppPreferences as text.
                                appPreferences.tuyaUserName =
                                    profileResponse[0].tuyaInfo.username.toString()
                                appPreferences.tuyaPassword =
                                    profileResponse[0].tuyaInfo.password.toString()
                                appPreferences.tuyaAssetId =
                                    profileResponse[0].tuyaInfo.assetId.toString()
                                appPreferences.planExpireDate =
                                    profileResponse[0].planExpireDate.toString()
                                // This is the flag that isDeviceRegistered returns.
                                appPreferences.isPlanActive = profileResponse[0].isPlanActive!!
                                // Runs only while isFirstTimePlanAdd is false. It seeds
                                // subscription with the payment plan, or noSubscription when the
                                // plan is inactive, then sets the flag so later calls leave
                                // subscription to subscribe. For example, an inactive plan on the
                                // first call stores noSubscription, and a later active plan does
                                // not replace it here.
                                if (!appPreferences.isFirstTimePlanAdd) {
                                    appPreferences.subscription =
                                        if (profileResponse[0].isPlanActive!!) {
                                            profileResponse[0].paymentPlan.toString()
                                        } else {
                                            "noSubscription"
                                        }
                                    appPreferences.isFirstTimePlanAdd = true
                                }
                                // Overwrites any planStatus that getHomeProfileApi stored.
                                appPreferences.planStatus = profileResponse[0].status
                                // The snooze setting is stored through its own setter rather than
                                // a property assignment.
                                appPreferences.setSnoozeSetting(
                                    profileResponse[0].alarmSettings.snoozeSetting)
                                "getUserDetails: payment Plan  = ${profileResponse[0].paymentPlan}".debug()
                            }
                            listener(APIResult.Success(profileResponse, subscribeResponse.message))

                        } else {
                            // A SUCCESS envelope without data becomes INVALID_DATA with the server
                            // message.
                            listener(
                                APIResult.Failure(
                                    APIErrorCode.INVALID_DATA,
                                    subscribeResponse.message
                                )
                            )
                        }
                    }
                    HTTPCode.FAILER.code -> {
                        listener(
                            APIResult.Failure(
                                APIErrorCode.INVALID_DATA,
                                subscribeResponse.message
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
            } else {
                val responseBody: String =
                    response.errorBody()?.charStream()?.readText() ?: "{}"
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        JSONObject(responseBody).optString("message", context.getString(R.string.error_msg))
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

    }

    /**
     * Tells the server to log out for this device token. Nothing stored locally is cleared here.
     */
    suspend fun logOut(listener: (APIResult<String>) -> Unit) {
        // Created before the connectivity check but filled only after it.
        val data: HashMap<String, String> = HashMap()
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
        var response: Response<JsonElement>? = null
        // The stored fcmToken is sent as device_token, the same key under which login sends its
        // token parameter.
        data["device_token"] = appPreferences.fcmToken
        "logOut: device token = ${appPreferences.fcmToken}".debug()
        try {
            response = apiService.logout(data)
        } catch (e: Exception) {
        }
        if (response != null && response.isSuccessful) {
            val jsonObject: JsonObject? = response.body()?.asJsonObject
            if (jsonObject != null) {
                val logOutResponse =
                    Gson().fromJson<APIResponse>(jsonObject, object : TypeToken<APIResponse>() {}.type)
                // Only SUCCESS counts. FAILER passes the server message on, and other codes get
                // error_msg.
                if (logOutResponse.code == HTTPCode.SUCCESS.code) {
                    listener(APIResult.Success(data = "", logOutResponse.message))
                } else if (logOutResponse.code == HTTPCode.FAILER.code) {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            logOutResponse.message
                        )
                    )
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                val responseBody: String =
                    response.errorBody()?.charStream()?.readText() ?: "{}"
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        JSONObject(responseBody).optString("message", context.getString(R.string.error_msg))
                    )
                )
            }
        } else {
            // Non-2xx replies and thrown calls both give NO_RESPONSE with error_msg.
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    context.getString(R.string.error_msg)
                )
            )
        }
    }

    /**
     * Signs in with the given credentials and device token. On a SUCCESS reply it stores values
     * from the Set-Cookie headers through sessionStore before reporting success.
     */
    suspend fun login(
        email: String,
        token: String,
        password: String,
        listener: (APIResult<String>) -> Unit
    ) {
        val data: HashMap<String, String> = HashMap()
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
        var response: Response<JsonElement>? = null
        data["username"] = email
        data["password"] = password
        data["device_token"] = token
        data["device"] = "Android"
        data["internalVersion"] = "51"
        data["externalVersion"] = "1.10"
        // Map minus key returns a copy without that key. The analytics event therefore carries
        // device_token, device and the two version values, but neither password nor username.
        AnalyticsTracker.logEvent("login Api", data - "password" - "username")
        try {
            response = apiService.login(data)
        } catch (e: Exception) {
            // The exception is logged here, unlike in the other methods, but response still stays
            // null and ends in NETWORK_ERROR.
            tag.debug("login: Exception Ex = $e")
        }

        if (response != null && response.isSuccessful) {
            tag.debug("login reposiory: ${response.raw().request.url}")
            val jsonObject: JsonObject? = response.body()?.asJsonObject
            if (jsonObject != null) {
                val loginResponse =
                    Gson().fromJson<APIResponse>(jsonObject, object : TypeToken<APIResponse>() {}.type)
                // Cookies are read only when the envelope code is SUCCESS.
                if (loginResponse.code == HTTPCode.SUCCESS.code) {
                    // values returns every Set-Cookie header in order. The code expects the
                    // csrftoken cookie in the first header and sessionid in the second.
                    val cookies =
                        response.headers().values("Set-Cookie") // get all cookies from the headers
                    Gson().toJson(cookies)
                    // With no Set-Cookie headers nothing is stored, yet success is still reported.
                    if (cookies.isNotEmpty()) {
                        val cookieToken = HashMap<String, String>()
                        cookieToken.clear()
                        // Splits the first header on semicolons only, so attribute names keep
                        // their leading space. For csrftoken=abc; expires=X; Path=/ the parts are
                        // csrftoken=abc, " expires=X" and " Path=/". abc becomes the token, X the
                        // registration date, and Path matches neither branch.
                        for (cook in cookies[0].split(";")) {
                            if (cook.startsWith("csrftoken") && cook.contains("=")) {
                                // split("=")[1] keeps the text after the first equals sign and
                                // before any second one.
                                cookieToken.put("csrfToken", cook.split("=")[1])
                                Pair("cookies csrfToken", cook.split("=")[1]).debug()
                                // The map is written and then read straight back, so the stored
                                // token equals the value just parsed.
                                sessionStore.setToken(cookieToken.getValue("csrfToken"))
                            } else if (cook.startsWith(" expires") && cook.contains("=")) {
                                cookieToken.put("expires", cook.split("=")[1])
                                Pair("cookie Expirydate", cook.split("=")[1]).debug()
                                sessionStore.setRegistrationDate(cookieToken.getValue("expires"))
                            }
                        }
                        // A separate map for the second header, so its expires value cannot
                        // overwrite the first header's.
                        val cookieSession = HashMap<String, String>()
                        cookieSession.clear()
                        // getOrElse gives an empty string when only one header came back.
                        // Splitting it yields a single empty part that matches neither branch, so
                        // no session id or date is stored.
                        for (cook in cookies.getOrElse(1) { "" }.split(";")) {
                            if (cook.startsWith("sessionid") && cook.contains("=")) {
                                cookieSession.put("sessionid", cook.split("=")[1])
                                Pair("cookies sessionid", cook.split("=")[1]).debug()
                                // The sessionid value is stored through setUserId.
                                sessionStore.setUserId(cookieSession.getValue("sessionid"))
                            } else if (cook.startsWith(" expires") && cook.contains("=")) {
                                cookieSession.put("expires", cook.split("=")[1])
                                Pair("cookie Expirydate", cook.split("=")[1]).debug()
                                sessionStore.setDate(cookieSession.getValue("expires"))
                            }
                        }

                    }
                    listener(APIResult.Success("", loginResponse.message))
                } else if (loginResponse.code == HTTPCode.FAILER.code) {
                    listener(APIResult.Failure(APIErrorCode.INVALID_DATA, loginResponse.message))
                } else {
                    // Any code other than SUCCESS or FAILER also passes the server's message on,
                    // where most other methods show error_msg.
                    listener(APIResult.Failure(APIErrorCode.INVALID_DATA, loginResponse.message))
                }
            } else {
                // A 2xx reply without a body. optString with no default gives an empty string when
                // message is missing, which selects the error_msg branch below.
                val responseBody: String =
                    response.errorBody()?.charStream()?.readText() ?: "{}"
                val loginErrorResponse = JSONObject(responseBody).optString("message")
                "login: failure3 =${Gson().toJson(response?.body())}".debug()
                if (loginErrorResponse.isNotEmpty()) {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.NO_RESPONSE,
                            loginErrorResponse
                        )
                    )
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.NO_RESPONSE,
                            context.getString(R.string.error_msg)
                        )
                    )
                }

            }
        } else {
            // Only a non-null error body is parsed. A thrown call, or a non-2xx reply without an
            // error body, ends in the final NETWORK_ERROR.
            if (response?.errorBody() != null) {
                try {
                    val responseBody: String =
                        response.errorBody()!!.charStream().readText()
                    // getString throws when the key is absent or the body is not JSON, and the
                    // catch below turns that into NETWORK_ERROR with error_msg.
                    val loginErrorResponse = JSONObject(responseBody).getString("message")
                    if (loginErrorResponse.isNotEmpty()) {
                        listener(
                            APIResult.Failure(
                                APIErrorCode.NO_RESPONSE,
                                loginErrorResponse
                            )
                        )
                    } else {
                        // Reached when the server sends an explicitly empty message string.
                        listener(
                            APIResult.Failure(
                                APIErrorCode.NETWORK_ERROR,
                                context.getString(R.string.error_msg)
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener(
                        APIResult.Failure(
                            APIErrorCode.NETWORK_ERROR,
                            context.getString(R.string.error_msg)
                        )
                    )
                }

            } else {
                listener(
                    APIResult.Failure(
                        APIErrorCode.NETWORK_ERROR,
                        context.getString(R.string.error_msg)
                    )
                )
            }
        }
    }

    /**
     * Sends a support report. The device field is taken from the caller rather than the fixed
     * value the other methods send.
     */
    suspend fun reportIssue(
        email: String,
        description: String,
        subject: String,
        devices: String,
        listener: (APIResult<String>) -> Unit
    ) {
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
        var response: Response<JsonElement>? = null
        val body = JsonObject()
        body.addProperty("email", email)
        body.addProperty("description", description)
        body.addProperty("subject", subject)
        body.addProperty("device", devices)
        body.addProperty("internalVersion", "51")
        body.addProperty("externalVersion", "1.10")
        try {
            response = apiService.reportIssue(body)
        } catch (e: Exception) {
        }
        if (response != null && response.isSuccessful) {
            val jsonObject: JsonObject? = response.body()?.asJsonObject
            if (jsonObject != null) {
                val sendApiResponse =
                    Gson().fromJson<APIResponse>(jsonObject, object : TypeToken<APIResponse>() {}.type)
                // SUCCESS yields Success. FAILER and SERVER_ERROR pass the server message on, and
                // other codes get error_msg.
                if (sendApiResponse.code == HTTPCode.SUCCESS.code) {
                    listener(APIResult.Success(data = "", sendApiResponse.message))
                } else if (sendApiResponse.code == HTTPCode.FAILER.code) {
                    listener(APIResult.Failure(APIErrorCode.INVALID_DATA, sendApiResponse.message))
                } else if (sendApiResponse.code == HTTPCode.SERVER_ERROR.code) {
                    listener(APIResult.Failure(APIErrorCode.INVALID_DATA, sendApiResponse.message))
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                val responseBody: String =
                    response.errorBody()?.charStream()?.readText() ?: "{}"
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        JSONObject(responseBody).optString("message", context.getString(R.string.error_msg))
                    )
                )
            }
        } else {
            // Non-2xx replies and thrown calls both give error_msg, without reading any error
            // body.
            listener(
                APIResult.Failure(
                    APIErrorCode.NO_RESPONSE,
                    context.getString(R.string.error_msg)
                )
            )
        }
    }

    /**
     * Asks the server's sendCode endpoint for a code of type email-verification for the given
     * address.
     */
    suspend fun resendOtp(email: String, listener: (APIResult<String>) -> Unit) {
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
        var response: Response<JsonElement>? = null
        val body = JsonObject()
        body.addProperty("email", email)
        // email-verification is the type value here; forgotPassword calls the same sendCode
        // endpoint with password-reset.
        body.addProperty("type", "email-verification")
        body.addProperty("device", "Android")
        body.addProperty("internalVersion", "51")
        body.addProperty("externalVersion", "1.10")
        try {
            response = apiService.sendCode(body)
        } catch (e: Exception) {
        }
        if (response != null && response.isSuccessful) {
            val jsonObject: JsonObject? = response.body()?.asJsonObject
            if (jsonObject != null) {
                val sendReseponse =
                    Gson().fromJson<APIResponse>(jsonObject, object : TypeToken<APIResponse>() {}.type)
                if (sendReseponse.code == HTTPCode.SUCCESS.code) {
                    listener(APIResult.Success(data = "", sendReseponse.message))
                } else if (sendReseponse.code == HTTPCode.FAILER.code) {
                    listener(APIResult.Failure(APIErrorCode.INVALID_DATA, sendReseponse.message))
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                val responseBody: String =
                    response.errorBody()?.charStream()?.readText() ?: "{}"
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        JSONObject(responseBody).optString("message", context.getString(R.string.error_msg))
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
    }

    /**
     * Sends email, code and new password in one JSON body. Result codes are handled as in
     * emailVerification, with SERVER_ERROR treated like FAILER.
     */
    suspend fun resetPassword(
        email: String,
        code: String,
        password: String,
        listener: (APIResult<String>) -> Unit
    ) {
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
        var response: Response<JsonElement>? = null
        val body = JsonObject()
        body.addProperty("email", email)
        body.addProperty("code", code)
        body.addProperty("password", password)
        body.addProperty("device", "Android")
        body.addProperty("internalVersion", "51")
        body.addProperty("externalVersion", "1.10")
        try {
            response = apiService.resetPassword(body)
        } catch (e: Exception) {
        }
        if (response != null && response.isSuccessful) {
            val jsonObject: JsonObject? = response.body()?.asJsonObject
            if (jsonObject != null) {
                val sendReseponse =
                    Gson().fromJson<APIResponse>(jsonObject, object : TypeToken<APIResponse>() {}.type)
                if (sendReseponse.code == HTTPCode.SUCCESS.code) {
                    listener(APIResult.Success(data = "", sendReseponse.message))
                } else if (sendReseponse.code == HTTPCode.FAILER.code) {
                    listener(APIResult.Failure(APIErrorCode.INVALID_DATA, sendReseponse.message))
                } else if (sendReseponse.code == HTTPCode.SERVER_ERROR.code) {
                    listener(APIResult.Failure(APIErrorCode.INVALID_DATA, sendReseponse.message))
                } else {
                    listener(
                        APIResult.Failure(
                            APIErrorCode.INVALID_DATA,
                            context.getString(R.string.error_msg)
                        )
                    )
                }
            } else {
                val responseBody: String =
                    response.errorBody()?.charStream()?.readText() ?: "{}"
                listener(
                    APIResult.Failure(
                        APIErrorCode.NO_RESPONSE,
                        JSONObject(responseBody).optString("message", context.getString(R.string.error_msg))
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
    }

    /**
     * The accessors from here on only read or write AppPreferences and make no server call.
     */
    fun getAccessToken(): String = appPreferences.accessToken


    fun setAccessToken(accessToken: String) {
        appPreferences.accessToken = accessToken
    }

    fun setWelcomeCount(countWelcomeShow: Int) {
        appPreferences.countWelcomeShow = countWelcomeShow
    }

    fun setNewUser(isNewUser: Boolean) {
        appPreferences.isNewUser = isNewUser
    }

    fun getTokenAreaDomain(): String = appPreferences.tokenAreaDomain
    fun setSmartSirenShowStatus(smartSirenShowStatus: String) {
        appPreferences.smartSirenShowStatus = smartSirenShowStatus
    }

    fun getSmartSirenShowStatus(): String = appPreferences.smartSirenShowStatus
    fun setSmartSirenShowTime(smartSirenShowTime: Long) {
        appPreferences.smartSirenShowTime = smartSirenShowTime
    }

    fun getSmartSirenShowTime(): Long = appPreferences.smartSirenShowTime
    fun setWelcomeShowStatus(welcomeShowStatus: String) {
        appPreferences.welcomeShowStatus = welcomeShowStatus
    }

    /**
     * Returns the count stored by setWelcomeCount.
     */
    fun getWelcomeCount(): Int = appPreferences.countWelcomeShow

    /**
     * Returns the stored planStatus, the value getHomeProfileApi and getUserDetails write, not the
     * value setWelcomeShowStatus stores.
     */
    fun getWelcomeShowStatus(): String = appPreferences.planStatus

    /**
     * Returns the stored subscription, the value subscribe and getUserDetails write.
     */
    fun getUserEmail(): String = appPreferences.subscription

    /**
     * Joins first and last name with one space. Ann and Lee give Ann Lee, and two empty names give
     * a single space.
     */
    fun getUserName(): String = appPreferences.firstName + " " + appPreferences.lastName

    fun setTokenExpireTime(tokenExpireTime: Long) {
        appPreferences.tokenExpireTime = tokenExpireTime
    }

    fun setTokenAreaDomain(tokenAreaDomain: String) {
        appPreferences.tokenAreaDomain = tokenAreaDomain
    }

    /**
     * Returns what setTokenExpireTime last stored.
     */
    fun getTokenExpireTime(): Long = appPreferences.tokenExpireTime

    /**
     * Returns welcomeShowStatus, the value setWelcomeShowStatus stores.
     */
    fun getSubscription(): String = appPreferences.welcomeShowStatus

    /**
     * Returns the flag set by setNewUser.
     */
    fun isNewUser(): Boolean = appPreferences.isNewUser

}
