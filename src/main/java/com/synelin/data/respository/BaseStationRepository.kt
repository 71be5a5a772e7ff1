/*
 * Wraps the camera backend calls that link or unlink a user and a base station, sound sirens, and
 * add, rename, reconfigure or delete cameras, reporting each outcome through a listener callback
 * rather than a return value. Every public suspend method follows one sequence: if PoolUtils finds
 * no network it reports NETWORK_ERROR and stops; otherwise it emits InProgress, runs the API call
 * through safeCatch, and maps the reply to Success or Failure, so the listener fires twice per
 * online call. A successful reply with a JSON object body is decoded, and its code field picks the
 * result. A body that is not a JSON object falls back to the error body's message. Apart from
 * deleting the uploaded image file, the only state written is the base-station-linked flag in
 * SettingsRepository, which link sets and unlink clears.
 */
package com.synelin.data.respository

import android.content.Context
import android.util.Log
import app.network.CameyeApi
import app.prefs.AppPreferences
import com.synelin.R
import com.synelin.data.entity.APIResponse
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.camera.CameraSettings
import com.synelin.data.entity.camera.EzvizPayload
import com.synelin.data.entity.camera.PostCamera
import com.synelin.data.enum_.APIErrorCode
import com.synelin.data.enum_.HTTPCode
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import logging.AppLogger
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import util.PoolUtils

class BaseStationRepository(private val context: Context) {
	/**
	 * Each repository instance builds its own API client from the context it was given.
	 */
	private val api = CameyeApi.createApi(context)
	/**
	 * Holds the base-station-linked flag that linkUserToBs and unLinkUserToBs write on a SUCCESS
	 * code.
	 */
	private val preferences = SettingsRepository(context)
	private val appPreferences = AppPreferences(context)
	private val log_tag  = "BaseStationRepository"

	/**
	 * Both checks only return stored preference values (isBaseStation and isCamera); neither
	 * probes the network.
	 */
	fun isWifiConnected()= appPreferences.isBaseStation
	fun isMobileConnected()= appPreferences.isCamera

	// Runs the request and yields null when it throws
	private inline fun <T> safeCatch(block: () -> T): T? = try {
		// Because the helper is inline, the block can call suspend API methods from the suspend
		// callers. Catching Exception also turns a coroutine CancellationException thrown by the
		// call into null, and the caller then reports it as a failed request.
		block()
	} catch (e: Exception) {
		null
	}

	/**
	 * Sends the list as "mac_addresses" when isMac is true and as "ssids" otherwise. For example,
	 * isMac false with ["Home"] posts {"ssids":["Home"],"device":"android"}.
	 */
	suspend fun linkUserToBs(
		isMac: Boolean, ssid: ArrayList<String>,
		listener: (APIResult<String>) -> Unit
	) {
		if (!PoolUtils.isNetworkAvailable(context)) {
			listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
		} else {
			listener(APIResult.InProgress)
			val post = Gson().toJsonTree(ssid) as JsonArray
			val finalPaylod = JsonObject()
			finalPaylod.add((if (isMac) "mac_addresses" else "ssids"), post)
			finalPaylod.addProperty("device", "android")
			Log.d(log_tag, "linkUserToBs: $finalPaylod")
			val response = safeCatch { api.linkUserToBs(finalPaylod) }
			Log.d(log_tag, "linkUserToBs: response : ${response}")
			if (response != null && response.isSuccessful) {
				// A body that is null or not a JSON object leaves jsonElement null and sends
				// control to the error-body branch.
				val jsonElement = response.body()?.takeIf { it.isJsonObject }?.asJsonObject
				if (jsonElement != null) {
					val value = Gson().fromJson<APIResponse>(jsonElement, object : TypeToken<APIResponse>() {}.type)
					// FAILER and any unlisted code both produce an INVALID_DATA failure carrying
					// the server message.
					when (value.code) {
						HTTPCode.SUCCESS.code ->{
							// The flag is stored before the listener runs, so the listener already
							// sees the base station as linked.
							preferences.setBaseStationLinked(true)
							listener(APIResult.Success("", value.message))
						}
						HTTPCode.FAILER.code -> {
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, value.message))
						}
						else -> {
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, value.message))
						}
					}
				} else {
					// When there is no error body, the "{}" default makes optString fall back to
					// the generic error_msg text.
					val errorJsonStr = response.errorBody()?.charStream()?.readText() ?: "{}"
					val jsonObject = JSONObject(errorJsonStr)
					listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, jsonObject.optString("message", context.getString(R.string.error_msg))))
				}
			} else {
				try {
					// If the request threw, response is null and the !! throws. A missing
					// "message" key makes getString throw as well. The catch turns both cases into
					// the generic NO_RESPONSE failure.
					val errorJsonStr = response?.errorBody()!!.charStream().readText()
					val jsonObject = JSONObject(errorJsonStr)
					listener(APIResult.Failure(APIErrorCode.INVALID_DATA, jsonObject.getString("message")))
				} catch (e: Exception) {
					listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)))
				}
			}
		}
	}

	/**
	 * Follows the same flow as linkUserToBs with no request payload. An unsuccessful or thrown
	 * call reports the generic message without reading the error body.
	 */
	suspend fun unLinkUserToBs(listener: (APIResult<String>) -> Unit) {
		if (!PoolUtils.isNetworkAvailable(context)) {
			listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
		} else {
			listener(APIResult.InProgress)
			val response = safeCatch { api.unlinkUser() }
			if (response != null && response.isSuccessful) {
				val jsonElement = response.body()?.takeIf { it.isJsonObject }?.asJsonObject
				if (jsonElement != null) {
					val value = Gson().fromJson<APIResponse>(jsonElement, object : TypeToken<APIResponse>() {}.type)
					when (value.code) {
						HTTPCode.SUCCESS.code -> {
							// The linked flag is cleared only on a SUCCESS code. Every other
							// outcome leaves the stored state unchanged.
							preferences.setBaseStationLinked(false)
							listener(APIResult.Success("", value.message))
						}
						HTTPCode.FAILER.code -> listener(APIResult.Failure(APIErrorCode.INVALID_DATA, value.message))
						else -> listener(APIResult.Failure(APIErrorCode.INVALID_DATA, value.message))
					}
				} else {
					val errorJsonStr = response.errorBody()?.charStream()?.readText() ?: "{}"
					val jsonObject = JSONObject(errorJsonStr)
					listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, jsonObject.optString("message", context.getString(R.string.error_msg))))
				}
			} else {
				listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)))
			}
		}
	}

	/**
	 * Sends a request with no payload and changes no stored state. The listener only learns
	 * whether the server accepted it.
	 */
	suspend fun alarmSirens( listener: (APIResult<String>) -> Unit ) {
		if (!PoolUtils.isNetworkAvailable(context)) {
			listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
		} else {
			listener(APIResult.InProgress)
			val response = safeCatch { api.alarmSirens() }
			if (response != null && response.isSuccessful) {
				val jsonElement = response.body()?.takeIf { it.isJsonObject }?.asJsonObject
				if (jsonElement != null) {
					val value = Gson().fromJson<APIResponse>(jsonElement, object : TypeToken<APIResponse>() {}.type)
					// SUCCESS calls the listener with Success. Any other code is reported as a
					// Failure with the server message.
					when (value.code) {
						HTTPCode.SUCCESS.code -> {
							listener(APIResult.Success("", value.message))
						}
						HTTPCode.FAILER.code -> {
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, value.message))
						}
						else -> {
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, value.message))
						}
					}
				} else {
					val errorJsonStr = response.errorBody()?.charStream()?.readText() ?: "{}"
					val jsonObject = JSONObject(errorJsonStr)
					listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, jsonObject.optString("message", context.getString(R.string.error_msg))))
				}
			} else {
				listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)))
			}
		}
	}

	/**
	 * Builds the PostCamera request inside safeCatch, so an exception thrown while building it
	 * also ends as a NO_RESPONSE failure.
	 */
	suspend fun postCamera(
		password: String,
		payload: EzvizPayload,
		listener: (APIResult<String>) -> Unit
	) {
		if (!PoolUtils.isNetworkAvailable(context)) {
			listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
		} else {
			listener(APIResult.InProgress)
			val response = safeCatch {
				val chaehedList = PostCamera(("" + password), payload)
				api.addCamera(chaehedList)
			}
			if (response != null && response.isSuccessful) {
				val jsonElement = response.body()?.takeIf { it.isJsonObject }?.asJsonObject
				if (jsonElement != null) {
					// This method reads "code" and "message" straight from the JSON instead of
					// through APIResponse. A body missing either key gives the generic NO_RESPONSE
					// failure.
					if (jsonElement.has("code") && jsonElement.has("message")) {
						// The code is taken as text and converted with toInt, so the server may
						// send it as a number or as a numeric string. The conversion runs outside
						// safeCatch, so a non-numeric code throws to the caller.
						val code = Gson().fromJson<String>(jsonElement.get("code").asString,
							object : TypeToken<String>() {}.type
						)
						val message = Gson().fromJson<String>(jsonElement.get("message"),
							object : TypeToken<String>() {}.type
						)
						when (code.toInt()) {
							HTTPCode.SUCCESS.code -> {
								// On SUCCESS, "data" must be a non-empty array whose first element
								// is an object with an "id". For example, data [{"id":"17"}] gives
								// Success("17", message). These reads also run outside safeCatch.
								val jsonArr: JsonArray = jsonElement.get("data").asJsonArray
								val jsonPrimitive: JsonObject = jsonArr.get(0).asJsonObject
								val id: String = jsonPrimitive.get("id").asString
								listener(APIResult.Success(id, message))
							}
							HTTPCode.FAILER.code -> {
								listener(APIResult.Failure(APIErrorCode.INVALID_DATA, message))
							}
							HTTPCode.SERVER_ERROR.code -> {
								listener(APIResult.Failure(APIErrorCode.INVALID_DATA, message))
							}
							else -> {
								// An unlisted code reports the generic error_msg text instead of
								// the server message.
								listener(APIResult.Failure(APIErrorCode.INVALID_DATA, context.getString(R.string.error_msg)))
							}
						}
					} else {
						listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)))
					}
				} else {
					val errorJsonStr = response.errorBody()?.charStream()?.readText() ?: "{}"
					val jsonObject = JSONObject(errorJsonStr)
					listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, jsonObject.optString("message", context.getString(R.string.error_msg))))
				}
			} else {
				listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)))
			}
		}
	}

	/**
	 * Deletes by id with no request body. The SUCCESS, SUCCESS_1 and SUCCESS_4 codes all count as
	 * success, and the server message becomes both the result value and its message.
	 */
	suspend fun deletecamera(
		camera_id: String,
		listener: (APIResult<String>) -> Unit,
	) {
		if (!PoolUtils.isNetworkAvailable(context)) {
			listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
		} else {
			listener(APIResult.InProgress)
			val response = safeCatch { api.deleteCamera(camera_id) }
			if (response != null && response.isSuccessful) {
				val jsonElement = response.body()?.takeIf { it.isJsonObject }?.asJsonObject
				if (jsonElement != null) {
					if (jsonElement.has("code") && jsonElement.has("message")) {
						val code = Gson().fromJson<String>(jsonElement.get("code").asString,
							object : TypeToken<String>() {}.type
						)
						val message = Gson().fromJson<String>(jsonElement.get("message"),
							object : TypeToken<String>() {}.type
						)
						when (code.toInt()) {
							HTTPCode.SUCCESS.code -> {
								listener(APIResult.Success(message, message))
							}
							HTTPCode.SUCCESS_1.code -> {
								listener(APIResult.Success(message, message))
							}
							HTTPCode.SUCCESS_4.code -> {
								listener(APIResult.Success(message, message))
							}
							HTTPCode.FAILER.code -> {
								listener(APIResult.Failure(APIErrorCode.INVALID_DATA, message))
							}
							HTTPCode.SERVER_ERROR.code -> {
								listener(APIResult.Failure(APIErrorCode.INVALID_DATA, message))
							}
							else -> {
								listener(APIResult.Failure(APIErrorCode.INVALID_DATA, context.getString(R.string.error_msg)))
							}
						}
					} else {
						listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)))
					}
				} else {
					val errorJsonStr = response.errorBody()?.charStream()?.readText() ?: "{}"
					val jsonObject = JSONObject(errorJsonStr)
					listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, jsonObject.optString("message", context.getString(R.string.error_msg))))
				}
			} else {
				listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)))
			}
		}
	}

	/**
	 * Sends {"name": cameraName} to the same updateCamera endpoint that updateCamera uses for
	 * settings.
	 */
	suspend fun updateCameraName(
		cameraId: String,
		cameraName: String,
		listener: (APIResult<String>) -> Unit,
	) {
		if (!PoolUtils.isNetworkAvailable(context)) {
			listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
		} else {
			listener(APIResult.InProgress)
			val finalPaylod = JsonObject()
			finalPaylod.addProperty("name", cameraName)
			AppLogger.log("JsonValue", Gson().toJson(finalPaylod))
			val response = safeCatch { api.updateCamera(cameraId, finalPaylod) }
			if (response != null && response.isSuccessful) {
				val jsonElement = response.body()?.takeIf { it.isJsonObject }?.asJsonObject
				if (jsonElement != null) {
					val value = Gson().fromJson<APIResponse>(jsonElement, object : TypeToken<APIResponse>() {}.type)
					when (value.code) {
						HTTPCode.SUCCESS.code -> {
							// Concatenating with "" turns a null server message into the text
							// "null" for the result value.
							listener(APIResult.Success("" + value.message, value.message))
						}
						HTTPCode.FAILER.code -> {
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, value.message))
						}
						HTTPCode.SERVER_ERROR.code -> {
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, value.message))
						}
						else -> {
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, context.getString(R.string.error_msg)))
						}
					}
				} else {
					val errorJsonStr = response.errorBody()?.charStream()?.readText() ?: "{}"
					val jsonObject = JSONObject(errorJsonStr)
					listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, jsonObject.optString("message", context.getString(R.string.error_msg))))
				}
			} else {
				listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)))
			}
		}
	}

	/**
	 * Uploads the detection-area coordinates and the image at imagePath as separate request parts.
	 * The local image file is deleted once a JSON object reply arrives, whatever code that reply
	 * carries.
	 */
	suspend fun updateCameraDetectionArea(
		cameraId: String,
		imagePath: String,
		detectionArea: ArrayList<String>,
		listener: (APIResult<String>) -> Unit,
	) {
		if (!PoolUtils.isNetworkAvailable(context)) {
			listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
		} else {
			listener(APIResult.InProgress)
			val headerKeyArray: MutableMap<String, RequestBody> = HashMap()
			// Gson writes the list as one JSON array string. For example, ["0,0","10,20"] becomes
			// ["0,0","10,20"] text, which is sent as a text/plain part.
			val headerList = Gson().toJson(detectionArea)
			AppLogger.info("### : $headerList")

			headerKeyArray["detection_area_coords"] = headerList.toRequestBody("text/plain".toMediaTypeOrNull())
			val originalFile = File(imagePath)
			var fname = "image"
			// If building the file part throws, the stack trace is printed and the request still
			// goes out with only the coordinates part.
			try {
				// The key closes the quoted part name and appends a filename parameter. With a
				// file named area.jpg, the key becomes image"; filename="area.jpg. The string
				// "file" has no type/subtype slash, so toMediaTypeOrNull returns null and the part
				// carries no content type.
				headerKeyArray["$fname\"; filename=\"${originalFile.name}"] = originalFile.asRequestBody("file".toMediaTypeOrNull())

			} catch (e: Exception) {
				e.printStackTrace()
			}
			AppLogger.info("###parram : $headerKeyArray")

			val response = safeCatch { api.updateCameraMedia(cameraId, headerKeyArray) }
			if (response != null && response.isSuccessful) {
				val jsonElement = response.body()?.takeIf { it.isJsonObject }?.asJsonObject

				if (jsonElement != null) {
					// Deletion is attempted in up to three steps: the path as given, then the
					// canonical path, then context.deleteFile. The last step only reaches files by
					// bare name in the app's private files directory.
					originalFile.delete()
					if (originalFile.exists()) {
						originalFile.getCanonicalFile().delete()
						if (originalFile.exists()) {
							context.deleteFile(originalFile.getName())
							println("file Deleted :" + originalFile.getName())
						} else {
							println("file Not Deleted :" + originalFile.getName())
						}
					}
					// Decoding happens after the file is removed, so the image is gone even when
					// the code reports a failure.
					val value = Gson().fromJson<APIResponse>(jsonElement, object : TypeToken<APIResponse>() {}.type)
					when (value.code) {
						HTTPCode.SUCCESS.code -> {
							listener(APIResult.Success("" + value.message, value.message))
						}
						HTTPCode.FAILER.code -> {
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, value.message))
						}
						HTTPCode.SERVER_ERROR.code -> {
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, value.message))
						}
						else -> {
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, context.getString(R.string.error_msg)))
						}
					}
				} else {
					val errorJsonStr = response.errorBody()?.charStream()?.readText() ?: "{}"
					val jsonObject = JSONObject(errorJsonStr)
					listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, jsonObject.optString("message", context.getString(R.string.error_msg))))
				}
			} else {
				listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)))
			}
		}
	}

	/**
	 * Sends the settings under the "camera_settings" key on the same endpoint as updateCameraName.
	 */
	suspend fun updateCamera(
		cameraId: String,
		cameraSettings: CameraSettings,
		listener: (APIResult<String>) -> Unit,
	) {
		if (!PoolUtils.isNetworkAvailable(context)) {
			listener(APIResult.Failure(APIErrorCode.NETWORK_ERROR, context.getString(R.string.network_error_msg)))
		} else {
			listener(APIResult.InProgress)
			// The settings are serialized first and then stored as a string property, so they
			// arrive as an encoded string inside the payload. For example, {"a":1} is sent as
			// {"camera_settings":"{\"a\":1}"}.
			val finalPaylod1 = Gson().toJson(cameraSettings)
			val finalPaylod = JsonObject()
			finalPaylod.addProperty("camera_settings", (finalPaylod1))
			AppLogger.log("JsonValue", Gson().toJson(finalPaylod))
			val response = safeCatch { api.updateCamera(cameraId, finalPaylod) }
			if (response != null && response.isSuccessful) {
				val jsonElement = response.body()?.takeIf { it.isJsonObject }?.asJsonObject
				if (jsonElement != null) {
					val value = Gson().fromJson<APIResponse>(jsonElement, object : TypeToken<APIResponse>() {}.type)
					when (value.code) {
						HTTPCode.SUCCESS.code -> {
							listener(APIResult.Success("" + value.message, value.message))
						}
						HTTPCode.FAILER.code -> {
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, value.message))
						}
						HTTPCode.SERVER_ERROR.code -> {
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, value.message))
						}
						else -> {
							// As in the other camera calls, an unlisted code reports the generic
							// text, while FAILER and SERVER_ERROR pass the server message through.
							listener(APIResult.Failure(APIErrorCode.INVALID_DATA, context.getString(R.string.error_msg)))
						}
					}
				} else {
					val errorJsonStr = response.errorBody()?.charStream()?.readText() ?: "{}"
					val jsonObject = JSONObject(errorJsonStr)
					listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, jsonObject.optString("message", context.getString(R.string.error_msg))))
				}
			} else {
				listener(APIResult.Failure(APIErrorCode.NO_RESPONSE, context.getString(R.string.error_msg)))
			}
		}
	}


}
