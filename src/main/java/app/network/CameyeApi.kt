/*
 * Declares the Retrofit endpoints of the app's own backend and builds the client that carries
 * every call to them. createApi pairs the base URL from ApiConfig with a Gson converter and a
 * fresh OkHttpClient from createHttpClient. On every request that client reads the stored CSRF
 * token through SettingsRepository, adds it as a header, logs the exchange through HttpLogger, and
 * compares the stored session and CSRF expiry times with the clock. When either time has passed,
 * stored settings are cleared and, if the client was built from an Activity, the login screen is
 * opened. Callers receive Retrofit Response objects that wrap raw JsonElement bodies.
 */
package app.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.synelin.data.entity.camera.PostCamera
import com.synelin.data.entity.event.SavePersonBatherLoad
import com.synelin.data.entity.eventsetting.EventSettingResponse
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.account.LoginActivity
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.CookieManager
import java.net.CookiePolicy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import config.ApiConfig
import net.alvanex.HttpLogger

/**
 * Each endpoint is a suspend function returning Response<JsonElement>, so a non-2xx status comes
 * back as a Response rather than an exception. Callers must check isSuccessful and read the JSON
 * themselves; only network-level failures throw.
 */
interface CameyeApi {
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@FieldMap params: Map<String, String>): Response<JsonElement>

    @FormUrlEncoded
    @POST("signup")
    suspend fun signUp(@FieldMap params: Map<String, String>): Response<JsonElement>

    @FormUrlEncoded
    @POST("logout")
    suspend fun logout(@FieldMap params: Map<String, String>): Response<JsonElement>

    @GET("profile")
    suspend fun getProfile(): Response<JsonElement>

    @GET("get-event")
    suspend fun getEvent(@QueryMap params: Map<String, String>): Response<JsonElement>

    @GET("events")
    suspend fun getEvents(@QueryMap params: Map<String, String>): Response<JsonElement>

    @GET("pool-health")
    suspend fun getPoolHealth(): Response<JsonElement>

    /**
     * The Gson converter serializes the PostCamera object into the JSON request body.
     */
    @POST("cameras")
    suspend fun addCamera(@Body postCamera: PostCamera): Response<JsonElement>

    @POST("verify-code")
    suspend fun verifyCode(@Body jsonObject: JsonObject): Response<JsonElement>

    @POST("unlink-user")
    suspend fun unlinkUser(): Response<JsonElement>

    @POST("link-user-to-bs")
    suspend fun linkUserToBs(@Body jsonObject: JsonObject): Response<JsonElement>

    @GET("user")
    suspend fun getUser(): Response<JsonElement>

    @PATCH("user")
    suspend fun updateUser(@Body jsonObject: JsonObject): Response<JsonElement>

    /**
     * Shares the PATCH cameras endpoint with updateCameraMedia. The camera is selected by the
     * camera_id query and the change is sent as a JSON body.
     */
    @PATCH("cameras")
    suspend fun updateCamera(@Query("camera_id") cameraId: String, @Body jsonObject: JsonObject): Response<JsonElement>

    @DELETE("cameras")
    suspend fun deleteCamera(@Query("camera_id") cameraId: String): Response<JsonElement>

    @POST("send-code")
    suspend fun sendCode(@Body jsonObject: JsonObject): Response<JsonElement>

    @Multipart
    @PATCH("cameras")
    suspend fun updateCameraMedia(@Query("camera_id") cameraId: String, @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Response<JsonElement>

    @POST("link-user-to-siren")
    suspend fun linkUserToSiren(@Body jsonObject: JsonObject): Response<JsonElement>

    @POST("change-event-code")
    suspend fun changeEventCode(@Body jsonObject: JsonObject): Response<JsonElement>

    @PATCH("events")
    suspend fun updateEvent(@Body jsonObject: JsonObject): Response<JsonElement>

    @POST("alarm-sirens")
    suspend fun alarmSirens(): Response<JsonElement>

    @POST("mute-siren")
    suspend fun muteSiren(): Response<JsonElement>

    @POST("subscribe")
    suspend fun subscribe(@Body jsonObject: JsonObject): Response<JsonElement>

    @GET("event-settings")
    suspend fun getEventSettings(): Response<JsonElement>

    @PATCH("event-settings")
    suspend fun updateEventSettings(@Body eventSettingsBody: EventSettingResponse): Response<JsonElement>

    @Multipart
    @POST("save-voice-alert")
    suspend fun saveVoiceAlert(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Response<JsonElement>

    @POST("trigger-voice-alert")
    suspend fun triggerVoiceAlert(): Response<JsonElement>

    /**
     * The dummy=true query is part of the fixed path, so every call sends it alongside the JSON
     * body.
     */
    @POST("save-person-bather-load?dummy=true")
    suspend fun savePersonBatherLoad(@Body save: SavePersonBatherLoad): Response<JsonElement>

    /**
     * start and end are written into the query as decimal numbers, and swimmer is sent as given.
     */
    @GET("swims-data")
    suspend fun getSwimsData(@Query("start") start: Long, @Query("end") end: Long, @Query("swimmer") swimmer: String): Response<JsonElement>

    @PATCH("sirens")
    suspend fun updateSiren(@Body jsonObject: JsonObject): Response<JsonElement>

    @FormUrlEncoded
    @POST("trigger-siren")
    suspend fun triggerSiren(@FieldMap params: Map<String, String>): Response<JsonElement>

    @POST("generate-dummy-pool-health")
    suspend fun generateDummyPoolHealth(@Body jsonObject: JsonObject): Response<JsonElement>

    @POST("save-analytics-event")
    suspend fun saveAnalyticsEvent(@Body jsonObject: JsonObject): Response<JsonElement>

    @POST("reset-password")
    suspend fun resetPassword(@Body jsonObject: JsonObject): Response<JsonElement>

    @POST("report-issue")
    suspend fun reportIssue(@Body jsonObject: JsonObject): Response<JsonElement>

    @FormUrlEncoded
    @POST("unlink-siren")
    suspend fun unlinkSiren(@FieldMap params: Map<String, String>): Response<JsonElement>

    @DELETE("user")
    suspend fun deleteUser(): Response<JsonElement>

    @FormUrlEncoded
    @POST("events")
    suspend fun createEvent(@FieldMap params: Map<String, String>): Response<JsonElement>

    @POST("enable-hibernation-mode")
    suspend fun enableHibernationMode(@Body jsonObject: JsonObject): Response<JsonElement>

    @POST("disable-hibernation-mode")
    suspend fun disableHibernationMode(): Response<JsonElement>

    // Builds the HTTP client and the CameyeApi instance
    companion object CameyeApiProvider {
        // Builds one Cookie header per stored value, using the stored CSRF token as the csrftoken
        // value.
        private fun addSessionCookies(context: Context, chain: Interceptor.Chain): okhttp3.Response {
            val original = chain.request()
            val requestBuilder = original.newBuilder()
            // A HashSet keeps each distinct string only once, so identical entries added by
            // separate branches produce a single header.
            val cookies = HashSet<String>()
            val repo = SettingsRepository(context)
            val bsid: String = repo.csrfToken // sent as the csrftoken cookie
            var sessionId = repo.sessionId
            var expires: String = repo.getSessionExpiry()
            var csrfExpiry: String = repo.getCsrfExpiry()

            // All cookies depend on a stored CSRF token; without one, no Cookie header is
            // added at all.
            if (bsid.isNotBlank() && bsid.length > 0) {
                cookies.add("csrftoken=$bsid")

                // Blank or whitespace-only values are skipped, because isNotBlank already implies
                // a non-zero length.
                if (expires.isNotBlank() && expires.length > 0) {
                    cookies.add("expires=$expires")
                }
                if (sessionId.isNotBlank() && sessionId.length > 0) {
                    cookies.add("sessionid=$sessionId")
                }
                if (csrfExpiry.isNotBlank() && csrfExpiry.length > 0) {
                    cookies.add("expires=$expires")
                }
            }
            // HashSet iteration order is not fixed, so these Cookie headers can go out in any
            // order. addHeader adds each one next to the others rather than replacing them.
            for (cookie in cookies) {
                requestBuilder.addHeader("Cookie", cookie)
            }

            return chain.proceed(requestBuilder.build())
        }

        // Application interceptors run in the order they are added, so the logging interceptor
        // wraps the CSRF interceptor. As a result it logs request headers before X-CSRFToken is
        // added, and sees the response after its body has been rebuilt. Cookies from the jar are
        // attached by OkHttp after all application interceptors, so neither interceptor sees them.
        fun createHttpClient(context: Context): OkHttpClient {
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)

            // Keeps cookies from Set-Cookie responses in SharedPreferences, so a session survives
            // app restarts and is picked up by clients created later.
            val cookieJar =
                PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))

            val loggingInterceptor = HttpLoggingInterceptor()
            // HEADERS level logs request and response headers but no bodies; only Set-Cookie is
            // redacted, so other headers appear in the log.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
            loggingInterceptor.redactHeader("Set-Cookie")

            var request: Request? = null
            // Built but never added to the client
            val sessionCookieInterceptor = Interceptor { chain -> addSessionCookies(context, chain) }
            return OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(object : Interceptor {
                    // Runs once per request: it adds the CSRF header, logs the exchange, checks
                    // expiry, and returns a copy of the response whose body is rebuilt from text
                    // that has already been read.
                    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                        val original = chain.request()
                        // A new repository is created for each request, so a token saved after
                        // login is used on the next call without rebuilding the client.
                        val repo = SettingsRepository(context)
                        val csrfToken: String = repo.csrfToken
                        var hasValidToken = csrfToken.length > 0

                        val token: String = repo.csrfToken
                        // The header is added only when a non-empty CSRF token is stored;
                        // otherwise the request goes out unchanged.
                        val requestBuilder = if (hasValidToken) {
                            original.newBuilder()
                                .header("X-CSRFToken", repo.csrfToken)
                        } else {
                            original.newBuilder()
                        }

                        // method(original.method, original.body) keeps the verb and the body
                        // unchanged, so only the header differs from the original request.
                        val requestWithToken = requestBuilder
                            .method(original.method, original.body)
                            .build()
                        request = requestWithToken

                        val response = chain.proceed(requestWithToken)

                        val responseContentType = response.body?.contentType()
                        // string() reads the whole body into memory and closes it, so it cannot be
                        // read again. That is why the response returned at the end gets a new body
                        // built from this text.
                        var responseContent = response.body?.string().toString()
                        var httpLogger = HttpLogger()
                        // Every occurrence of the token in the request text is replaced with
                        // <csrfToken> before logging. With no stored token, the text is logged as
                        // it is.
                        httpLogger.logVerbose(
                            requestWithToken.url.toString(),
                            if (csrfToken.isEmpty()) requestWithToken.toString() else requestWithToken.toString().replace(csrfToken, "<csrfToken>", false),
                            responseContent,
                            false
                        )
                        try {

                            if (repo.getSessionExpiry().length>0 || repo.getSessionExpiry().isNotBlank() && repo.getCsrfExpiry().length>0 || repo.getCsrfExpiry().isNotBlank()
                            ) {
                                val sdf =
                                    SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US)
                                sdf.timeZone = TimeZone.getTimeZone("GMT")
                                // The pattern has no zone field and uses the US locale and GMT, so
                                // the stored expiry must match "EEE, dd MMM yyyy HH:mm:ss" in English; a
                                // mismatch throws ParseException, which is caught below and skips
                                // the expiry check.
                                val endDate: Date? =
                                    sdf.parse(repo.getSessionExpiry())
                                val crsfDate: Date? =
                                    sdf.parse(repo.getCsrfExpiry())

                                val currentDate = Calendar.getInstance().time
                                // A null date falls back to 0L, which the check below treats as
                                // already passed.
                                val endLong: Long = endDate?.time ?: 0L
                                val crsfLong: Long = crsfDate?.time ?: 0L
                                // Either time reaching now is enough. For example, with a session
                                // expiry of 12:00 GMT and a CSRF expiry of 18:00 GMT, a request at
                                // 12:00 already triggers the reset.
                                val currentDateLong = currentDate.time
                                Calendar.getInstance().time.time.toString()

                                // An expired session sends the user back to the login screen
                                if (currentDateLong >= crsfLong || currentDateLong >= endLong) {
                                    repo.clear()

                                    // Navigation happens only when the client was created with an
                                    // Activity context. With any other context the settings are
                                    // cleared and the response is still returned. finishAffinity
                                    // closes this activity and the ones below it in the same task.
                                    if(context is Activity){
                                        context.startActivity(Intent(context, LoginActivity::class.java))
                                        context.finishAffinity()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception in this block, including a parse failure on an empty
                            // or oddly formatted expiry, is printed and the response is still
                            // returned normally.
                            e.printStackTrace()
                        }

                        return response.newBuilder()
                            .body(ResponseBody.create(responseContentType, responseContent))
                            .build()
                    }
                })
                .cookieJar(cookieJar)
                .build()
        }

        // Method to provide CameyeApi instance
        fun createApi(context: Context): CameyeApi {

            // Each call builds a new OkHttpClient with its own connection pool. Retrofit rejects a
            // base URL whose path does not end in a slash.
            return Retrofit.Builder()
                .baseUrl(ApiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClient(context))
                .build()
                .create(CameyeApi::class.java)
        }
    }
}
