// Stand-in for the app's backend, Ezviz side: the open API calls of app.network.EzvizApi, served
// under /api/lapp/. Answers use the envelope the app's Ezviz entities read: {code: "200", msg, data}.
// token/get names this server's own address as areaDomain, so the app's Ezviz base URL stays here.
package backend

import backend.BackendServer.Companion.DAY
import backend.BackendServer.Companion.gson
import backend.BackendServer.Companion.newId
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** A camera known to the Ezviz side by its serial. */
class EzvizDevice(val serial: String, val name: String) {
    var online = true
    var light = 1
    var sound = 1
    var infrared = 1
    var timeZone = "UTC+00:00"
    var captures = 0
}

/** The time zones timezone/list offers: (code, value, display name). */
private val TIME_ZONES = listOf(
    Triple("-08:00", "UTC-08:00", "(UTC-08:00) Pacific Time (US & Canada)"),
    Triple("-07:00", "UTC-07:00", "(UTC-07:00) Mountain Time (US & Canada)"),
    Triple("-06:00", "UTC-06:00", "(UTC-06:00) Central Time (US & Canada)"),
    Triple("-05:00", "UTC-05:00", "(UTC-05:00) Eastern Time (US & Canada)"),
    Triple("+00:00", "UTC+00:00", "(UTC+00:00) London, Dublin, Lisbon"),
    Triple("+01:00", "UTC+01:00", "(UTC+01:00) Paris, Berlin, Madrid"),
    Triple("+08:00", "UTC+08:00", "(UTC+08:00) Beijing, Singapore"),
    Triple("+10:00", "UTC+10:00", "(UTC+10:00) Sydney, Melbourne")
)

/** A small PNG in a colour taken from the seed (camera snapshots, event thumbnails). */
internal fun picture(seed: Int): ByteArray {
    val image = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 160) for (y in 0 until 90) image.setRGB(x, y, if (y < 60) seed and 0xFFFFFF else 0x2080C0)
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

private fun ez(code: String, msg: String, data: Any? = null, extra: JsonObject.() -> Unit = {}): Res {
    val body = obj("code" to code, "msg" to msg, "data" to data).apply(extra)
    return Res(200, gson.toJson(body).toByteArray())
}

private fun switchData(d: EzvizDevice, enable: Int) = obj("channelNo" to 1, "deviceSerial" to d.serial, "enable" to enable)

internal fun BackendServer.ezvizRoutes() {
    val lapp = "/api/lapp/"

    /** An Ezviz call that needs a live accessToken and a known deviceSerial. */
    fun device(path: String, handler: (Req, EzvizDevice) -> Res) = on("POST", lapp + path) { req ->
        val expires = ezvizTokens[req.query["accessToken"]]
        val device = ezvizDevices[req.query["deviceSerial"]]
        when {
            expires == null || expires < System.currentTimeMillis() -> ez("10002", "accessToken expired or invalid")
            device == null -> ez("20002", "Device does not exist")
            else -> handler(req, device)
        }
    }

    // token/get here only checks that appKey and appSecret are non-empty, unlike the Ezviz open
    // API, which rejects an appKey it does not know; any pair gets a token that lasts 7 days.
    on("POST", lapp + "token/get") { req ->
        if (req.query["appKey"].isNullOrEmpty() || req.query["appSecret"].isNullOrEmpty()) {
            ez("10001", "Invalid parameter: appKey and appSecret are required")
        } else {
            val token = "at." + newId().replace("-", "")
            val expires = System.currentTimeMillis() + 7 * DAY
            ezvizTokens[token] = expires
            ez("200", "Operate successfully", obj("accessToken" to token, "areaDomain" to areaDomain, "expireTime" to expires))
        }
    }
    on("GET", lapp + "timezone/list") {
        ez("200", "Operate successfully", TIME_ZONES.map { obj("tzCode" to it.first, "tzValue" to it.second, "disPlayName" to it.third) })
    }
    device("device/capture") { _, d ->
        d.captures++
        val name = "capture-${d.serial}-${d.captures}.png"
        // The snapshot is a generated 160×90 PNG, not a camera image: it is solid in a colour
        // taken from the serial's hash plus the capture count, with a fixed blue band at the
        // bottom.
        media[name] = "image/png" to picture(d.serial.hashCode() + d.captures)
        ez("200", "Operate successfully", obj("picUrl" to "${baseUrl}media/$name"))
    }
    device("device/light/switch/set") { req, d -> d.light = req.query["enable"]?.toIntOrNull() ?: d.light; ez("200", "Operate successfully") }
    device("camera/video/sound/set") { req, d -> d.sound = req.query["enable"]?.toIntOrNull() ?: d.sound; ez("200", "Operate successfully") }
    device("device/infrared/switch/set") { req, d -> d.infrared = req.query["enable"]?.toIntOrNull() ?: d.infrared; ez("200", "Operate successfully") }
    device("device/light/switch/status") { _, d -> ez("200", "Operate successfully", switchData(d, d.light)) }
    device("camera/video/sound/status") { _, d -> ez("200", "Operate successfully", switchData(d, d.sound)) }
    device("device/infrared/switch/get") { _, d -> ez("200", "Operate successfully", switchData(d, d.infrared)) }
    device("device/timezone/set") { req, d ->
        // The app sends a tzCode from timezone/list; device/info then reports that zone's tzValue.
        val zone = TIME_ZONES.find { it.first == req.query["timezone"] } ?: return@device ez("10001", "Invalid parameter: timezone")
        d.timeZone = zone.second
        ez("200", "Operate successfully")
    }
    // device/info returns fixed values for model, defence, encryption, alarm sound and offline
    // notification, and an empty Wi-Fi name; only the serial, name, online status and time zone
    // follow the device's state.
    device("device/info") { _, d ->
        ez("200", "Operate successfully", obj(
            "deviceSerial" to d.serial, "deviceName" to d.name, "model" to "CS-C6N", "status" to if (d.online) 1 else 0,
            "defence" to 0, "isEncrypt" to 0, "alarmSoundMode" to 0, "offlineNotify" to 0,
            "timeZone" to d.timeZone, "wifiSsid" to ""
        ))
    }
    device("device/camera/list") { _, d ->
        val camera = obj(
            "deviceSerial" to d.serial, "channelNo" to 1, "channelName" to d.name, "status" to if (d.online) 1 else 0,
            "isShared" to "0", "picUrl" to "", "isEncrypt" to 0, "videoLevel" to 2, "permission" to "-1"
        )
        ez("200", "Operate successfully", JsonArray().apply { add(camera) }) {
            add("page", obj("page" to 0, "size" to 1, "total" to 1))
        }
    }
    device("device/delete") { _, d -> ezvizDevices.remove(d.serial); ez("200", "Operate successfully") }
}
