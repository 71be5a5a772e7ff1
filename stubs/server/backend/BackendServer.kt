// Stand-in for the app's backend. The app talks to servers that cannot be had here: its own REST
// API (app.network.CameyeApi), the Ezviz open API (app.network.EzvizApi) and the Tuya IoT cloud
// (through the Tuya SDK stand-ins). This one in-process HTTP server on 127.0.0.1 answers the first
// two (the Ezviz side under /api/lapp/) and the Tuya cloud calls of the siren pairing (under
// /v1.0/iot-03/, TuyaRoutes.kt), with state in memory.
// Built on the JDK's com.sun.net.httpserver and Gson; written from the app's callers.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import config.ApiConfig
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** One HTTP request, with its body read as form, JSON or multipart on demand. */
class Req(val method: String, val path: String, val query: Map<String, String>, val headers: Headers, val body: ByteArray) {
    private val type = headers.getFirst("Content-Type") ?: ""
    val cookies: Map<String, String> = headers["Cookie"].orEmpty().flatMap { it.split(";") }
        .map { it.trim().split("=", limit = 2) }.filter { it.size == 2 }.associate { it[0] to it[1] }
    val form: Map<String, String> by lazy {
        if (type.startsWith("application/x-www-form-urlencoded")) parseQuery(String(body, Charsets.UTF_8)) else emptyMap()
    }
    val json: JsonObject by lazy {
        if (type.startsWith("application/json")) BackendServer.gson.fromJson(String(body, Charsets.UTF_8), JsonObject::class.java) ?: JsonObject()
        else JsonObject()
    }
    /** Multipart parts by name: (file name or null, bytes). */
    val parts: Map<String, Pair<String?, ByteArray>> by lazy { multipart() }

    /** A named value from the query, the form, the JSON body or a text part, in that order. */
    fun str(name: String): String? = query[name] ?: form[name]
        ?: name.str(json) ?: parts[name]?.second?.toString(Charsets.UTF_8)

    private fun multipart(): Map<String, Pair<String?, ByteArray>> {
        val boundary = Regex("boundary=\"?([^\";]+)").find(type)?.groupValues?.get(1) ?: return emptyMap()
        // ISO-8859-1 maps each byte to one char, so file bytes survive the split unchanged.
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val split = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val head = part.substring(0, split)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            name to (file to part.substring(split + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }
}

/** The JSON object's value under this name when it is a plain value, as a string; else null. */
fun String.str(o: JsonObject): String? = o.get(this)?.takeIf { it.isJsonPrimitive }?.asString

/** One HTTP answer. */
class Res(val status: Int, val body: ByteArray, val type: String = "application/json", val cookies: List<String> = emptyList())

fun parseQuery(s: String?): Map<String, String> = s.orEmpty().split("&").filter { it.isNotEmpty() }
    .map { it.split("=", limit = 2) }
    .associate { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }

/** The server: a route table filled by appRoutes(), ezvizRoutes() and tuyaRoutes(), and the state they share. */
class BackendServer private constructor(port: Int) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = HashMap<String, (Req) -> Res>()

    /** The app's base URL ("http://127.0.0.1:<port>/"); the Ezviz area domain is the same without "/". */
    val baseUrl = "http://127.0.0.1:${http.address.port}/"
    val areaDomain = baseUrl.removeSuffix("/")

    // State. Guarded by this object: every request runs under synchronized(this).
    internal val users = LinkedHashMap<String, User>()
    internal val sessions = HashMap<String, Pair<String, Long>>()
    internal val codes = HashMap<String, Pair<String, String>>()
    internal val purchaseTokens = HashMap<String, String>()
    internal val baseStations = ArrayList<BaseStation>()
    internal val issues = ArrayList<JsonObject>()
    internal val ezvizTokens = HashMap<String, Long>()
    internal val ezvizDevices = LinkedHashMap<String, EzvizDevice>()
    internal val media = HashMap<String, Pair<String, ByteArray>>()
    internal val tuyaSessions = HashMap<String, Pair<String, Long>>()
    internal val tuyaRegistrations = HashMap<String, TuyaRegistration>()

    init {
        appRoutes()
        ezvizRoutes()
        tuyaRoutes()
        http.createContext("/") { ex ->
            val req = Req(ex.requestMethod, ex.requestURI.path, parseQuery(ex.requestURI.rawQuery), ex.requestHeaders, ex.requestBody.readBytes())
            val res = try {
                // One lock covers every request, so handlers never overlap, and an exception
                // becomes a 500 envelope carrying the exception's text.
                synchronized(this) { route(req) }
            } catch (e: Exception) {
                e.printStackTrace()
                envelope(500, e.toString(), JsonArray(), 500)
            }
            res.cookies.forEach { ex.responseHeaders.add("Set-Cookie", it) }
            ex.responseHeaders.add("Content-Type", res.type)
            ex.sendResponseHeaders(res.status, if (res.body.isEmpty()) -1 else res.body.size.toLong())
            ex.responseBody.use { it.write(res.body) }
        }
        http.start()
    }

    private fun route(req: Req): Res {
        routes["${req.method} ${req.path}"]?.let { return it(req) }
        if (req.method == "GET" && req.path.startsWith("/media/")) {
            media[req.path.removePrefix("/media/")]?.let { return Res(200, it.second, it.first) }
        }
        // Unknown routes get a bare code-and-message body, without the status and data of the
        // envelope.
        return Res(404, """{"code":404,"message":"Not found"}""".toByteArray())
    }

    internal fun on(method: String, path: String, handler: (Req) -> Res) {
        routes["$method $path"] = handler
    }

    /** Stops the server; its port is freed. */
    fun stop() = http.stop(0)

    // ---- Calls for tests (not HTTP endpoints) ----

    /** The last code e-mailed to this address (sign-up verification or password reset), or null. */
    @Synchronized fun lastCode(email: String): String? = codes[email.lowercase()]?.second

    /** Gives the user a paid plan ("com.synelin.monthlypremium" and the like) for the given days. */
    @Synchronized fun setPlan(email: String, subscriptionId: String, days: Int = 30) {
        users.getValue(email.lowercase()).grantPlan(subscriptionId, "android", days)
    }

    /** Makes a Play purchase token that POST subscribe will accept once, for this subscription. */
    @Synchronized fun addPurchaseToken(token: String, subscriptionId: String) {
        purchaseTokens[token] = subscriptionId
    }

    /** A Smart Hub that link-user-to-bs can find by its Wi-Fi SSID or MAC address. */
    @Synchronized fun addBaseStation(id: String, ssid: String, mac: String = "") {
        baseStations.add(BaseStation(id, ssid, mac))
    }

    /** A camera the Ezviz side knows by serial (as if added to the Ezviz account). */
    @Synchronized fun addEzvizDevice(serial: String, name: String = "Camera $serial", online: Boolean = true) {
        ezvizDevices[serial] = EzvizDevice(serial, name).also { it.online = online }
    }

    /** An event the user's hub reported; returns its id. */
    @Synchronized fun addEvent(email: String, code: String, atMillis: Long = System.currentTimeMillis()): String =
        users.getValue(email.lowercase()).let { addEvent(it, it.bsId, code, atMillis)["id"].asString }

    /** A swim the hub counted ("person" or "pet"). */
    @Synchronized fun addSwim(email: String, swimmer: String, atMillis: Long, minutes: Int) {
        users.getValue(email.lowercase()).swims.add(Swim(swimmer, atMillis, minutes))
    }

    /** A device that joined Wi-Fi with this registration token reports to the Tuya cloud (there is no real device). */
    @Synchronized fun pairTuyaDevice(token: String, id: String, name: String) {
        tuyaRegistrations.getValue(token).takeIf { it.expires > System.currentTimeMillis() }!!
            .devices.add(obj("id" to id, "name" to name, "product_id" to "siren", "category" to "sgbj"))
    }

    /** Drops every session, as when they expire on the server. */
    @Synchronized fun expireSessions() = sessions.clear()

    /** The user as GET user returns it, or null; the event by id, or null. */
    @Synchronized fun user(email: String): JsonObject? = users[email.lowercase()]?.let { userJson(it) }
    @Synchronized fun event(id: String): JsonObject? = users.values.flatMap { it.events }.find { it["id"].asString == id }?.deepCopy()

    companion object {
        /**
         * Starts a server on a free loopback port and points the app at it (config.ApiConfig: the
         * base URL and the Ezviz URL, which token/get keeps there).
         */
        @JvmStatic
        fun start(port: Int = 0): BackendServer = BackendServer(port).also {
            ApiConfig.setBaseUrl(it.baseUrl)
            ApiConfig.setLappBaseUrl("${it.areaDomain}/api/lapp/")
        }

        /** Runs the server alone on the port given as argument or -Dbackend.port, else a free one. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start((args.firstOrNull() ?: System.getProperty("backend.port"))?.toInt() ?: 0)
            println("Backend stand-in at ${server.baseUrl} (Ezviz API at ${server.areaDomain}/api/lapp/)")
            Thread.currentThread().join()
        }

        val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
        const val ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        const val DAY = 86_400_000L

        fun fmt(pattern: String, ms: Long): String =
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))

        fun parseIso(s: String?): Long? = runCatching {
            SimpleDateFormat(ISO, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(s!!)!!.time
        }.getOrNull()

        fun newId(): String = UUID.randomUUID().toString()

        fun json(value: Any?): JsonElement = value as? JsonElement ?: gson.toJsonTree(value)

        /** The app's envelope: {status, code, message, data}. */
        fun envelope(code: Int, message: String, data: Any?, status: Int = 200, cookies: List<String> = emptyList()): Res {
            val body = JsonObject().apply {
                addProperty("status", code)
                addProperty("code", code)
                addProperty("message", message)
                add("data", json(data))
            }
            return Res(status, gson.toJson(body).toByteArray(), cookies = cookies)
        }

        fun ok(message: String, data: Any? = JsonArray()) = envelope(200, message, data)

        /** An error the app shows: FAILER (401) unless another code is given, with an empty data list. */
        fun fail(message: String, code: Int = 401) = envelope(code, message, JsonArray())
    }

    /** A pool-health score (0-100) the hub reported at that time. */
    @Synchronized fun addPoolHealth(email: String, score: Double, atMillis: Long) {
        users.getValue(email.lowercase()).poolHealth.add(obj("health_score" to score, "health_class" to null,
            "timestamp" to fmt(ISO, atMillis), "in_hibernation" to false))
    }

    /** The stored account itself (event settings, hibernation, voice alert, purchase platform), or null. */
    @Synchronized fun account(email: String): User? = users[email.lowercase()]

    /** The user's linked sirens as stored (name, muted, triggered). */
    @Synchronized fun sirens(email: String): List<JsonObject> = users.getValue(email.lowercase()).sirens.map { it.deepCopy() }
}
