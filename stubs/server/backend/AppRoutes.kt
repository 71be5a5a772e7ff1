// Stand-in for the app's backend: the endpoints of its own REST API (app.network.CameyeApi), with
// the bodies and answers that the repositories in com.synelin.data.respository send and read.
package backend

import backend.BackendServer.Companion.DAY
import backend.BackendServer.Companion.ISO
import backend.BackendServer.Companion.envelope
import backend.BackendServer.Companion.fail
import backend.BackendServer.Companion.fmt
import backend.BackendServer.Companion.gson
import backend.BackendServer.Companion.newId
import backend.BackendServer.Companion.ok
import backend.BackendServer.Companion.parseIso
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.random.Random

class User(val email: String, var password: String, var firstName: String, var lastName: String) {
    var verified = false
    var bsId = ""
    var ssId = ""
    var plan = ""
    var planExpires = 0L
    var purchasedOn = ""
    var eligibleForFreeTrial = true
    var newsletter = false
    var hibernation: LongRange? = null
    var poolSettings = obj("width" to 0, "height" to 0)
    var alarmSettings = obj(
        "default_sound" to "default", "default_high_priority_sound" to "", "silence_audible_alarms" to false,
        "critical_alerts_for_high_priority" to false, "silence_distress_detection_alarms" to false,
        "critical_alerts_volume" to 1.0, "silence_human_detection_alerts" to false,
        "snooze_settings" to obj("pet_alerts" to false, "person_alerts" to false, "distress_alarms" to false),
        "smart_alarm_mode_enabled" to false
    )
    var eventSettings = defaultEventSettings()
    val tuyaInfo = obj("username" to email, "password" to newId().take(12), "asset_id" to newId().take(8))
    val deviceTokens = HashSet<String>()
    val cameras = ArrayList<JsonObject>()
    val sirens = ArrayList<JsonObject>()
    val events = ArrayList<JsonObject>()
    val swims = ArrayList<Swim>()
    val poolHealth = ArrayList<JsonObject>()
    /** The one list of distress phone numbers: save-voice-alert sets it, event settings carry it (distress.phone_sms). */
    var voiceNumbers: JsonArray
        get() = eventSettings.getAsJsonObject("distress").getAsJsonObject("phone_sms").getAsJsonArray("phone_numbers")
        set(value) = eventSettings.getAsJsonObject("distress").getAsJsonObject("phone_sms").add("phone_numbers", value)
    var voiceAudio = ""

    val planActive get() = plan.isNotEmpty() && planExpires > System.currentTimeMillis()
    /** enable-hibernation-mode takes its start and end as days since 1970 (the app sends them so). */
    fun hibernating(at: Long) = hibernation?.contains(day(at)) == true

    fun grantPlan(subscriptionId: String, device: String, days: Int) {
        plan = subscriptionId
        planExpires = System.currentTimeMillis() + days * DAY
        purchasedOn = device
        eligibleForFreeTrial = false
    }
}

class BaseStation(val id: String, val ssid: String, val mac: String)

class Swim(val swimmer: String, val start: Long, val minutes: Int)

fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { add(it.first, BackendServer.json(it.second)) } }

private fun status(on: Boolean) = obj("status" to if (on) "on" else "off", "snooze" to "", "snooze_till" to "")

private fun defaultEventSettings() = obj(
    "smart_siren_mode" to obj("status" to "off"),
    "distress" to obj(
        "sirens" to status(true), "push_notifications" to status(true),
        "phone_sms" to obj("status" to "off", "snooze" to "", "snooze_till" to "", "phone_numbers" to JsonArray())
    ),
    "person" to obj("sirens" to status(true), "push_notifications" to status(true)),
    "pet" to obj("sirens" to status(false), "push_notifications" to status(true)),
    "updated_default_setttings" to false
)

/** Labels of the event codes (the app's EventCode enum). */
private val EVENT_LABELS = mapOf(
    "person_detected" to "Person", "pool_pro_detected" to "Person: Pool Pro?", "toddler_selected" to "Toddler",
    "toddler_detected" to "Person: Toddler?", "pet_detected" to "Pets", "pool_pro_selected" to "Pool Pro",
    "drowning_detected" to "Distress Alarm"
)

/**
 * Sets each alert channel's snooze_till, the snooze's end in epoch seconds: a snooze newly chosen
 * ("1h", "1d") ends that long after this request, one kept from [before] keeps its end, none has none.
 */
private fun JsonObject.snoozeTill(before: JsonObject) {
    for ((group, channels) in entrySet()) for ((name, channel) in (channels as? JsonObject)?.entrySet().orEmpty()) {
        val c = channel as? JsonObject ?: continue
        val old = (before[group] as? JsonObject)?.get(name) as? JsonObject
        val hours = mapOf("1h" to 1L, "1d" to 24L)["snooze".str(c)]
        c.addProperty("snooze_till", when {
            hours == null -> ""
            old != null && "snooze".str(old) == "snooze".str(c) -> "snooze_till".str(old).orEmpty()
            else -> ((System.currentTimeMillis() + hours * 3_600_000) / 1000).toString()
        })
    }
}

private fun day(ms: Long) = Math.floorDiv(ms, DAY)

private fun calendar(ms: Long) = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US).apply { timeInMillis = ms }

internal fun BackendServer.userStatus(u: User) = when {
    u.hibernating(System.currentTimeMillis()) -> "hibernate"
    u.bsId.isNotEmpty() -> "online"
    else -> "offline"
}

internal fun BackendServer.userJson(u: User) = obj(
    "first_name" to u.firstName, "last_name" to u.lastName, "email" to u.email, "bs_id" to u.bsId,
    "ss_id" to u.ssId, "verified" to u.verified, "is_paid" to u.planActive, "payment_plan" to u.plan,
    "duration" to if (u.plan.isEmpty()) "" else if (u.plan.contains("annual")) "yearly" else "monthly",
    "pool_settings" to u.poolSettings, "alarm_settings" to u.alarmSettings, "is_newsletter_subscribed" to u.newsletter,
    "eligible_for_free_trial" to u.eligibleForFreeTrial, "purchased_on_device" to u.purchasedOn,
    "tuya_info" to u.tuyaInfo, "plan_expire_date" to if (u.plan.isEmpty()) "" else fmt(ISO, u.planExpires),
    "is_plan_active" to u.planActive, "status" to userStatus(u),
    "is_camera_not_found" to u.cameras.any { ezvizDevices[it["serial_number"].asString] == null }
)

internal fun BackendServer.addEvent(u: User, bsId: String, code: String, at: Long, type: String? = null): JsonObject {
    val id = newId()
    val label = EVENT_LABELS[code] ?: code
    // Only the thumbnail goes into media here; nothing in this file stores the .mp4 that
    // video_link names, so a GET on it gets the not-found answer.
    val thumbnail = picture(id.hashCode())
    media["event-$id.png"] = "image/png" to thumbnail
    return obj(
        "id" to id, "subject" to label, "code" to code, "event_type" to (type ?: if (code == "drowning_detected") "alarm" else "alert"),
        "timestamp" to fmt(ISO, at), "bs_id" to bsId, "status" to "active", "feedback" to "",
        "video_link" to "${baseUrl}media/event-$id.mp4", "thumbnail_link" to "${baseUrl}media/event-$id.png",
        "size" to thumbnail.size, "body" to "$label detected at ${fmt("HH:mm", at)}", "code_updated_by_user" to false
    ).also { u.events.add(it) }
}

/** Swims by week: the app's PetPersonSwim (the month by its number, as the graphs name it). */
private fun weekly(u: User, swims: List<Swim>) = JsonArray().apply {
    swims.sortedBy { it.start }.groupBy { calendar(it.start).run { get(Calendar.YEAR) * 100 + get(Calendar.WEEK_OF_YEAR) } }
        .values.forEach { week ->
            val c = calendar(week[0].start)
            add(obj(
                "month" to (c.get(Calendar.MONTH) + 1).toString(), "year" to c.get(Calendar.YEAR).toString(),
                "week" to c.get(Calendar.WEEK_OF_YEAR), "num_swims" to week.size,
                "swimming_duration_in_minutes" to week.sumOf { it.minutes }, "bather_load" to week.size,
                "in_hibernation" to week.any { u.hibernating(it.start) }
            ))
        }
}

/** Visits by day (swims, or pool-pro events): the app's PoolProVisit. */
private fun daily(times: List<Pair<Long, Int>>) = JsonArray().apply {
    times.sortedBy { it.first }.groupBy { day(it.first) }.forEach { (d, list) ->
        val c = calendar(d * DAY)
        add(obj(
            "totalVisit" to list.size, "timestamp" to fmt(ISO, d * DAY), "day" to c.get(Calendar.DAY_OF_MONTH).toString(),
            "month" to c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US), "year" to c.get(Calendar.YEAR).toString(),
            "duration" to list.sumOf { it.second }
        ))
    }
}

private fun poolProVisits(u: User) = daily(u.events.filter { it["code"].asString.startsWith("pool_pro") }
    .mapNotNull { parseIso(it["timestamp"].asString)?.let { t -> t to 0 } })

private fun recentSwims(u: User, swimmer: String) = u.swims.filter { it.swimmer == swimmer && it.start > System.currentTimeMillis() - 28 * DAY }

/** Session check: the sessionid cookie set by login, still alive. */
private fun BackendServer.auth(method: String, path: String, handler: (Req, User) -> Res) = on(method, path) { req ->
    val session = sessions[req.cookies["sessionid"]]?.takeIf { it.second > System.currentTimeMillis() }
    val user = session?.let { users[it.first] }
    if (user == null) envelope(403, "Session expired. Please log in again.", JsonArray(), 403) else handler(req, user)
}

/**
 * The answers say a code was sent, but nothing is e-mailed here: the six-digit code is only kept
 * in codes, one per address and replacing the last, where lastCode reads it.
 */
private fun BackendServer.issueCode(email: String, type: String) {
    codes[email] = type to Random.nextInt(100000, 1000000).toString()
}

private fun BackendServer.camera(u: User, req: Req) = u.cameras.find { it["id"].asString == req.query["camera_id"] }

private fun JsonObject.merge(from: JsonObject) {
    from.entrySet().forEach { (k, v) ->
        val mine = get(k)
        if (mine is JsonObject && v is JsonObject) mine.merge(v) else add(k, v)
    }
}

internal fun BackendServer.appRoutes() {
    // ---- Account ----
    on("POST", "/signup") { req ->
        val email = req.str("username").orEmpty().trim().lowercase()
        val password = req.str("password1").orEmpty()
        when {
            email.isEmpty() || password.isEmpty() -> fail("This field may not be blank.", 400)
            users.containsKey(email) -> fail("A user with that username already exists.", 400)
            password != req.str("password2") -> fail("The two password fields didn't match.", 400)
            else -> {
                users[email] = User(email, password, req.str("first_name").orEmpty(), req.str("last_name").orEmpty())
                issueCode(email, "email-verification")
                ok("Verification code sent to $email")
            }
        }
    }
    on("POST", "/send-code") { req ->
        val email = req.str("email").orEmpty().trim().lowercase()
        val type = req.str("type").orEmpty()
        val user = users[email]
        when {
            user == null -> fail("User not found")
            type != "email-verification" && type != "password-reset" -> fail("Unknown code type")
            type == "email-verification" && user.verified -> fail("User is already verified")
            else -> ok("Code sent to $email").also { issueCode(email, type) }
        }
    }
    on("POST", "/verify-code") { req ->
        val email = req.str("email").orEmpty().trim().lowercase()
        val user = users[email]
        when {
            user == null -> fail("User not found")
            codes[email] != ("email-verification" to req.str("code")) -> fail("Invalid verification code")
            else -> ok("Email verified successfully").also { user.verified = true; codes.remove(email) }
        }
    }
    on("POST", "/reset-password") { req ->
        val email = req.str("email").orEmpty().trim().lowercase()
        val user = users[email]
        val password = req.str("password").orEmpty()
        when {
            user == null -> fail("User not found")
            codes[email] != ("password-reset" to req.str("code")) -> fail("Invalid code")
            password.isEmpty() -> fail("This field may not be blank.")
            else -> {
                user.password = password
                codes.remove(email)
                sessions.values.removeIf { it.first == email }
                ok("Password reset successfully")
            }
        }
    }
    on("POST", "/login") { req ->
        val email = req.str("username").orEmpty().trim().lowercase()
        val user = users[email]
        when {
            user == null || user.password != req.str("password") -> fail("Unable to log in with provided credentials.")
            !user.verified -> {
                if (codes[email]?.first != "email-verification") issueCode(email, "email-verification")
                fail("User account not verified. Verification was already code sent to email")
            }
            else -> {
                val now = System.currentTimeMillis()
                val sessionId = newId().replace("-", "")
                sessions[sessionId] = email to now + 14 * DAY
                req.str("device_token")?.takeIf { it.isNotEmpty() }?.let { user.deviceTokens.add(it) }
                // csrftoken first, sessionid second: the app reads them in that order.
                val cookieDate = "EEE, dd MMM yyyy HH:mm:ss 'GMT'"
                // The csrftoken is a fresh random value that no route in this file checks.
                envelope(200, "Login successful", JsonArray().apply { add(userJson(user)) }, cookies = listOf(
                    "csrftoken=${newId().replace("-", "")}; expires=${fmt(cookieDate, now + 364 * DAY)}; Max-Age=${364 * 86400}; Path=/; SameSite=Lax",
                    "sessionid=$sessionId; expires=${fmt(cookieDate, now + 14 * DAY)}; HttpOnly; Max-Age=${14 * 86400}; Path=/; SameSite=Lax"
                ))
            }
        }
    }
    on("POST", "/logout") { req ->
        sessions.remove(req.cookies["sessionid"])?.let { users[it.first]?.deviceTokens?.remove(req.str("device_token")) }
        ok("Logged out successfully")
    }
    auth("GET", "/user") { _, u -> ok("User details", JsonArray().apply { add(userJson(u)) }) }
    auth("PATCH", "/user") { req, u ->
        req.json.getAsJsonObject("alarm_settings")?.let { u.alarmSettings.merge(it) }
        req.json.getAsJsonObject("pool_settings")?.let { u.poolSettings.merge(it) }
        "is_newsletter_subscribed".str(req.json)?.let { u.newsletter = it.toBoolean() }
        "first_name".str(req.json)?.let { u.firstName = it }
        "last_name".str(req.json)?.let { u.lastName = it }
        ok("User updated successfully", JsonArray().apply { add(userJson(u)) })
    }
    auth("DELETE", "/user") { _, u ->
        if (u.bsId.isNotEmpty() || u.cameras.isNotEmpty() || u.sirens.isNotEmpty()) {
            fail("Please remove all devices before deleting your account")
        } else {
            users.remove(u.email)
            codes.remove(u.email)
            sessions.values.removeIf { it.first == u.email }
            ok("User deleted successfully")
        }
    }
    auth("GET", "/profile") { _, u ->
        u.cameras.forEach { it.addProperty("is_online", ezvizDevices[it["serial_number"].asString]?.online == true) }
        ok("Profile", obj(
            "person_swims" to weekly(u, recentSwims(u, "person")), "pet_swims" to weekly(u, recentSwims(u, "pet")),
            "pool_pro_visits" to poolProVisits(u), "cameras" to u.cameras, "sirens" to u.sirens, "status" to userStatus(u)
        ))
    }
    auth("POST", "/subscribe") { req, u ->
        val token = req.str("token").orEmpty()
        val subscription = req.str("subscription_id").orEmpty()
        // No store is asked about the token: only one made by addPurchaseToken passes, and only
        // once. The plan then runs 365 days when the id contains "annual", else 30.
        if (purchaseTokens[token] != subscription || subscription.isEmpty()) {
            fail("Invalid purchase token")
        } else {
            purchaseTokens.remove(token)
            u.grantPlan(subscription, req.str("device") ?: "android", if (subscription.contains("annual")) 365 else 30)
            ok("Subscription activated")
        }
    }
    // The report is only appended to the in-memory issues list; nothing is sent on.
    auth("POST", "/report-issue") { req, _ -> ok("Issue reported successfully").also { issues.add(req.json) } }

    // ---- Smart Hub (base station) and sirens ----
    auth("POST", "/link-user-to-bs") { req, u ->
        val seen = (req.json["ssids"] ?: req.json["mac_addresses"])?.asJsonArray?.map { it.asString.lowercase() }.orEmpty()
        // Only hubs added through addBaseStation can be found; no real hub is asked.
        val bs = baseStations.find { it.ssid.lowercase() in seen || (it.mac.isNotEmpty() && it.mac.lowercase() in seen) }
        if (bs == null) fail("Base station not found") else {
            u.bsId = bs.id
            u.ssId = bs.ssid
            ok("Base station linked successfully")
        }
    }
    auth("POST", "/unlink-user") { _, u ->
        if (u.bsId.isEmpty()) fail("No base station linked") else {
            u.bsId = ""
            u.ssId = ""
            ok("Base station unlinked successfully")
        }
    }
    // Only checks that the linked hub is known; no siren is reached, and the sirens' triggered
    // counts stay as they are.
    auth("POST", "/alarm-sirens") { _, u ->
        val bs = baseStations.find { it.id == u.bsId }
        if (bs == null) fail("No base station linked") else ok("Alarm sent to sirens")
    }
    auth("POST", "/link-user-to-siren") { req, u ->
        val payload = req.json.getAsJsonObject("siren_payload") ?: JsonObject()
        val id = "id".str(payload) ?: "device_id".str(payload) ?: "devId".str(payload) ?: newId()
        u.sirens.removeIf { it["id"].asString == id }
        u.sirens.add(obj("id" to id, "name" to ("name".str(payload) ?: "Siren"), "type" to 0, "muted" to false, "triggered" to 0))
        ok("Siren linked successfully")
    }
    auth("POST", "/unlink-siren") { req, u ->
        if (u.sirens.removeIf { it["id"].asString == req.str("id") }) ok("Siren unlinked successfully") else fail("Siren not found")
    }
    auth("POST", "/trigger-siren") { req, u ->
        val siren = u.sirens.find { it["id"].asString == req.str("id") }
        if (siren == null) fail("Siren not found") else {
            siren.addProperty("triggered", siren["triggered"].asInt + 1)
            siren.addProperty("muted", false)
            ok("Siren triggered")
        }
    }
    auth("POST", "/mute-siren") { _, u ->
        if (u.sirens.isEmpty()) fail("No siren linked") else ok("Sirens muted").also { u.sirens.forEach { it.addProperty("muted", true) } }
    }
    auth("PATCH", "/sirens") { req, u ->
        val siren = u.sirens.find { it["id"].asString == "id".str(req.json) }
        if (siren == null) fail("Siren not found") else {
            siren.addProperty("name", "name".str(req.json) ?: siren["name"].asString)
            ok("Siren updated successfully")
        }
    }

    // ---- Cameras ----
    auth("POST", "/cameras") { req, u ->
        val payload = req.json.getAsJsonObject("ezviz_payload") ?: JsonObject()
        val serial = "deviceSerial".str(payload).orEmpty()
        when {
            serial.isEmpty() -> fail("Device serial is required")
            u.cameras.any { it["serial_number"].asString == serial } -> fail("Camera already added")
            else -> {
                // A serial the Ezviz side does not know yet is added to ezvizDevices on the spot,
                // so any non-empty serial can be added as a camera.
                val device = ezvizDevices.getOrPut(serial) { EzvizDevice(serial, "channelName".str(payload) ?: "Camera $serial") }
                val now = fmt(ISO, System.currentTimeMillis())
                val camera = obj(
                    "id" to newId(), "camera_settings" to obj("height" to 0, "width" to 0), "name" to device.name,
                    "password" to "password".str(req.json).orEmpty(), "detection_area_coords" to JsonArray(),
                    "detection_area_image" to "", "ezviz_payload" to payload, "base_station" to u.bsId,
                    "created_at" to now, "updated_at" to now, "is_online" to device.online, "serial_number" to serial,
                    "verification_code" to "password".str(req.json).orEmpty(), "device_type" to "camera",
                    "ezviz_device_info" to payload, "user" to u.email
                )
                u.cameras.add(camera)
                ok("Camera added successfully", JsonArray().apply { add(camera) })
            }
        }
    }
    auth("PATCH", "/cameras") { req, u ->
        val camera = camera(u, req) ?: return@auth fail("Camera not found")
        "name".str(req.json)?.let { camera.addProperty("name", it) }
        req.json["camera_settings"]?.let {
            camera.add("camera_settings", if (it.isJsonPrimitive) gson.fromJson(it.asString, JsonObject::class.java) else it)
        }
        req.parts["detection_area_coords"]?.let {
            camera.add("detection_area_coords", gson.fromJson(String(it.second, Charsets.UTF_8), JsonArray::class.java))
        }
        req.parts["image"]?.let {
            val name = "camera-${camera["id"].asString}-${it.first ?: "area.png"}"
            media[name] = "image/png" to it.second
            camera.addProperty("detection_area_image", "${baseUrl}media/$name")
        }
        camera.addProperty("updated_at", fmt(ISO, System.currentTimeMillis()))
        ok("Camera updated successfully", JsonArray().apply { add(camera) })
    }
    auth("DELETE", "/cameras") { req, u ->
        val camera = camera(u, req)
        if (camera == null) fail("Camera not found") else ok("Camera deleted successfully").also { u.cameras.remove(camera) }
    }

    // ---- Events ----
    auth("GET", "/events") { req, u ->
        val start = req.query["start_day"]?.toLongOrNull()
        val end = req.query["end_day"]?.toLongOrNull()
        val codes = req.query["code"]?.split(",")?.filter { it.isNotEmpty() }
        if (start == null || end == null) return@auth fail("start_day and end_day are required")
        val list = u.events.filter {
            val day = day(parseIso(it["timestamp"].asString) ?: 0)
            day in start..end && (codes == null || it["code"].asString in codes)
        }.sortedByDescending { it["timestamp"].asString }
        ok("Events", list)
    }
    auth("GET", "/get-event") { req, u ->
        val event = u.events.find { it["id"].asString == req.query["id"] }
        if (event == null) fail("Event not found") else ok("Event", JsonArray().apply { add(event) })
    }
    auth("POST", "/change-event-code") { req, u ->
        val event = u.events.find { it["id"].asString == "id".str(req.json) }
        val code = "code".str(req.json).orEmpty()
        if (event == null || code.isEmpty()) fail("Event not found") else {
            event.addProperty("code", code)
            event.addProperty("subject", EVENT_LABELS[code] ?: code)
            event.addProperty("body", "${EVENT_LABELS[code] ?: code} detected at ${fmt("HH:mm", parseIso(event["timestamp"].asString) ?: 0)}")
            event.addProperty("event_type", if (code == "drowning_detected") "alarm" else "alert")
            event.addProperty("code_updated_by_user", true)
            ok("Event code updated successfully")
        }
    }
    auth("PATCH", "/events") { req, u ->
        val event = u.events.find { it["id"].asString == "id".str(req.json) } ?: return@auth fail("Event not found")
        "status".str(req.json)?.let { event.addProperty("status", it) }
        "feedback".str(req.json)?.let { event.addProperty("feedback", it) }
        ok("Event updated successfully", JsonArray().apply { add(event) })
    }
    auth("POST", "/events") { req, u ->
        val post = gson.fromJson(req.str("metadata") ?: "{}", JsonObject::class.java)
        val code = "code".str(post).orEmpty()
        if (code.isEmpty()) fail("Event code is required") else {
            val event = addEvent(u, "bs_id".str(post) ?: u.bsId, code, System.currentTimeMillis(), "type".str(post))
            ok("Event created successfully", JsonArray().apply { add(event) })
        }
    }

    // ---- Swims and pool health ----
    auth("POST", "/save-person-bather-load") { req, u ->
        val start = parseIso("start".str(req.json)) ?: return@auth fail("Invalid start time")
        val end = parseIso("end".str(req.json)) ?: start
        val minutes = req.json["duration"]?.asInt?.takeIf { it > 0 } ?: ((end - start) / 60000).toInt()
        u.swims.add(Swim("person", start, minutes))
        ok("Person bather load saved")
    }
    // The developer screen sends a pet's swim date here ("pet status date").
    auth("POST", "/save-analytics-event") { req, u ->
        val at = parseIso("timestamp".str(req.json)) ?: return@auth fail("Invalid timestamp")
        u.swims.add(Swim("pet", at, 0))
        ok("Analytics event saved")
    }
    auth("GET", "/swims-data") { req, u ->
        val start = req.query["start"]?.toLongOrNull()
        val end = req.query["end"]?.toLongOrNull()
        if (start == null || end == null) return@auth fail("start and end are required")
        val swims = u.swims.filter { it.swimmer == req.query["swimmer"] && day(it.start) in start..end }
        ok("Swims data", obj(
            "weekly_swims_data" to weekly(u, swims), "daily_swims_data" to daily(swims.map { it.start to it.minutes }),
            "total_swims" to swims.size, "total_swimming_duration_in_minutes" to swims.sumOf { it.minutes }
        ))
    }
    // Stores whatever score and class the request gives; the camera id is only checked to belong
    // to the user.
    auth("POST", "/generate-dummy-pool-health") { req, u ->
        val at = parseIso("timestamp".str(req.json))
        when {
            u.cameras.none { it["id"].asString == "camera_id".str(req.json) } -> fail("Camera not found")
            at == null -> fail("Invalid timestamp")
            else -> {
                u.poolHealth.add(obj(
                    "health_score" to (req.json["health_score"]?.asDouble ?: 0.0), "health_class" to "health_class".str(req.json),
                    "timestamp" to fmt(ISO, at), "in_hibernation" to u.hibernating(at)
                ))
                ok("Pool health saved")
            }
        }
    }
    auth("GET", "/pool-health") { _, u ->
        val info = u.poolHealth.sortedBy { it["timestamp"].asString }
        ok("Pool health", obj(
            "pool_health_info" to info, "swims" to weekly(u, u.swims.filter { it.swimmer == "person" }),
            "pool_pro_visits" to poolProVisits(u)
        ).apply { info.lastOrNull()?.let { addProperty("current_pool_health", it["health_score"].asDouble.toInt()) } })
    }

    // ---- Alert settings, hibernation, voice alert ----
    auth("GET", "/event-settings") { _, u -> ok("Event settings", u.eventSettings) }
    auth("PATCH", "/event-settings") { req, u ->
        u.eventSettings = req.json.deepCopy().apply { addProperty("updated_default_setttings", true); snoozeTill(u.eventSettings) }
        ok("Event settings updated successfully", u.eventSettings)
    }
    auth("POST", "/enable-hibernation-mode") { req, u ->
        val start = req.json["start"]?.asLong
        val end = req.json["end"]?.asLong
        if (start == null || end == null) fail("start and end are required") else {
            u.hibernation = start..end
            ok("Hibernation mode enabled", JsonObject())
        }
    }
    auth("POST", "/disable-hibernation-mode") { _, u -> ok("Hibernation mode disabled", JsonObject()).also { u.hibernation = null } }
    auth("POST", "/save-voice-alert") { req, u ->
        req.parts["voice_alert_phone_numbers"]?.let { u.voiceNumbers = gson.fromJson(String(it.second, Charsets.UTF_8), JsonArray::class.java) }
        req.parts["audio"]?.let {
            val name = "voice-${u.email.hashCode()}-${it.first ?: "alert"}"
            media[name] = "application/octet-stream" to it.second
            u.voiceAudio = "${baseUrl}media/$name"
        }
        val user = userJson(u).apply {
            add("voice_alert_phone_numbers", u.voiceNumbers)
            addProperty("voice_alert_audio", u.voiceAudio)
        }
        ok("Voice alert saved successfully", JsonArray().apply { add(user) })
    }
    // Nothing is dialled or texted here; the answer only counts the saved numbers.
    auth("POST", "/trigger-voice-alert") { _, u ->
        if (u.voiceNumbers.size() == 0) fail("No phone numbers saved for the voice alert")
        else ok("Voice alert sent to ${u.voiceNumbers.size()} numbers")
    }
}
