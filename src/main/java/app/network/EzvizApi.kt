/*
 * Declares the camera service endpoints and builds the Retrofit client used to call them.
 * createApi combines the base URL from ApiConfig, a Gson converter and a client from
 * createHttpClient whose only interceptor is UrlLogInterceptor. Every call except getAccessToken
 * and getTimezoneList passes an access token and device serial as query parameters, so callers
 * first get a token from getAccessToken and pass it to later calls. UrlLogInterceptor reads each
 * response body, sends HttpLogger a copy of the exchange with credential query values masked, and
 * returns the response with a rebuilt body.
 */
package app.network

import android.content.Context
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Response as RetrofitResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.google.gson.JsonElement
import config.ApiConfig
import net.alvanex.HttpLogger

interface EzvizApi {

    /**
     * The app key and secret travel as query parameters, so they are part of the URL; the
     * interceptor masks them before logging.
     */
    @POST("token/get")
    suspend fun getAccessToken(@Query("appKey") appKey: String, @Query("appSecret") appSecret: String): RetrofitResponse<JsonElement>

    @POST("device/capture")
    suspend fun captureDevice(@Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String, @Query("channelNo") channelNo: String): RetrofitResponse<JsonElement>

    @POST("device/infrared/switch/set")
    suspend fun setInfraredSwitch(@Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String, @Query("enable") enable: String): RetrofitResponse<JsonElement>

    @POST("device/light/switch/set")
    suspend fun setLightSwitch(@Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String, @Query("enable") enable: String): RetrofitResponse<JsonElement>

    /**
     * All five settings, including timeFormat and daylightSaving, are sent as strings in the
     * query, and the POST has no body.
     */
    @POST("device/timezone/set")
    suspend fun setTimezone(@Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String, @Query("timezone") timezone: String, @Query("timeFormat") timeFormat: String, @Query("daylightSaving") daylightSaving: String): RetrofitResponse<JsonElement>

    @POST("camera/video/sound/set")
    suspend fun setVideoSound(@Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String, @Query("enable") enable: String): RetrofitResponse<JsonElement>

    @POST("device/camera/list")
    suspend fun getCameraList(@Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String): RetrofitResponse<JsonElement>

    @GET("timezone/list")
    suspend fun getTimezoneList(): RetrofitResponse<JsonElement>

    @POST("device/delete")
    suspend fun deleteDevice(@Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String): RetrofitResponse<JsonElement>

    /**
     * Reads such as status and info calls are also POSTs here, with every input carried in the
     * query.
     */
    @POST("device/light/switch/status")
    suspend fun getLightSwitchStatus(@Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String): RetrofitResponse<JsonElement>

    @POST("camera/video/sound/status")
    suspend fun getVideoSoundStatus(@Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String): RetrofitResponse<JsonElement>

    @POST("device/infrared/switch/get")
    suspend fun getInfraredSwitch(@Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String): RetrofitResponse<JsonElement>

    @POST("device/info")
    suspend fun getDeviceInfo(@Query("accessToken") accessToken: String, @Query("deviceSerial") deviceSerial: String, @Query("version") version: String): RetrofitResponse<JsonElement>

    // Builds the HTTP client and the EzvizApi instance
    companion object EzvizApiProvider {
        // This client has only timeouts and the logging interceptor, with no cookie jar and no
        // CSRF header. Each createApi call builds a new one.
        fun createHttpClient(context: Context, hasAccessToken : Boolean): OkHttpClient {
            return OkHttpClient.Builder()
                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(UrlLogInterceptor()).build()
        }

        // Method to provide EzvizApi instance
        fun createApi(context: Context): EzvizApi {

            return Retrofit.Builder()
                .baseUrl(ApiConfig.getEzvizBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClient(context, false))
                .build()
                .create(EzvizApi::class.java)
        }
        // Reads the whole body in order to log it, so every response is held in memory in full.
        class UrlLogInterceptor : Interceptor {

            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                // Get the original request URL
                val originalHttpUrl = chain.request().url

                // newBuilder().build() with no changes produces an equal URL, so the request is
                // sent to the address it came with.
                val newUrl = originalHttpUrl.newBuilder().build()

                var request = chain.request()

                // Build a new request with the rebuilt URL
                var newRequest: Request? =
                    request.newBuilder().url(newUrl).build()

                // string() consumes the response body, so a new body is attached before the
                // response is returned.
                var response = chain.proceed(newRequest!!)
                var content = response?.body?.string()

                val responseContentType = response.body?.contentType()
                var responseContent = content.toString()
                var httpLogger = HttpLogger()

                // The last argument is true here but false in the other client; the request text
                // is logged with the key, secret and token queries masked.
                val loggedUrl = maskUrl(newRequest.url)
                httpLogger.logVerbose(
                    loggedUrl.toString(),
                    newRequest.newBuilder().url(loggedUrl).build().toString(),
                    responseContent,
                    true
                )

                // When the response has no body, content is null and let yields null, so the
                // returned response also has no body.
                return response.newBuilder()
                    .body(content?.let { ResponseBody.create(responseContentType, it) })
                    .build()
            }

            /**
             * Works on a copy, because HttpUrl is immutable, so the request actually sent is not
             * changed. setQueryParameter replaces every value of a name with a single ***, and the
             * null check stops absent names from being added. For example,
             * token/get?appKey=k&appSecret=s is logged as token/get?appKey=***&appSecret=***.
             */
            private fun maskUrl(url: HttpUrl): HttpUrl {
                val builder = url.newBuilder()
                for (name in listOf("appKey", "appSecret", "accessToken")) {
                    if (url.queryParameter(name) != null) builder.setQueryParameter(name, "***")
                }
                return builder.build()
            }

        }
    }
}
