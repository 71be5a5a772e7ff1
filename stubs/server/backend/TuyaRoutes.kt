// Stand-in for the Tuya IoT cloud (the host TuyaIoTSDK.builder().hostConfig(...) names): the
// /v1.0/iot-03/ calls of the Tuya SDK stand-ins (TYUserManager, TYActivatorManager), served by the
// same BackendServer so that a login checks the tuya_info the backend gave the user. Answers use
// the cloud's envelope {success, result, t} or {success: false, code, msg, t}, keys in snake_case.
package backend

import backend.BackendServer.Companion.gson
import backend.BackendServer.Companion.newId
import com.google.gson.JsonObject
import java.security.MessageDigest

/** A registration token made for an asset, and the devices that have paired with it. */
class TuyaRegistration(val assetId: String, val expires: Long) {
    val devices = ArrayList<JsonObject>()
}

private fun tuya(result: Any?) = Res(200, gson.toJson(obj("success" to true, "result" to result, "t" to System.currentTimeMillis())).toByteArray())

private fun tuyaFail(code: Int, msg: String) =
    Res(200, gson.toJson(obj("success" to false, "code" to code, "msg" to msg, "t" to System.currentTimeMillis())).toByteArray())

private fun sha256(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

internal fun BackendServer.tuyaRoutes() {
    val base = "/v1.0/iot-03"
    /** The tuya_info this backend gave a user, by its Tuya user name. */
    fun tuyaUser(name: String?) = users.values.map { it.tuyaInfo }.find { it["username"].asString == name }
    /** A call that needs the access_token header of a live login; the handler gets the Tuya user's tuya_info. */
    fun authed(method: String, path: String, handler: (Req, JsonObject) -> Res) = on(method, path) { req ->
        val session = tuyaSessions[req.headers.getFirst("access_token")]?.takeIf { it.second > System.currentTimeMillis() }
        val info = session?.let { tuyaUser(it.first) }
        if (info == null) tuyaFail(1010, "token invalid") else handler(req, info)
    }

    on("POST", "$base/users/login") { req ->
        val info = tuyaUser(req.str("username"))
        if (info == null || sha256(info["password"].asString) != req.str("password")) {
            tuyaFail(2406, "user not exist or password wrong")
        } else {
            val token = newId().replace("-", "")
            tuyaSessions[token] = info["username"].asString to System.currentTimeMillis() + 7200_000
            tuya(obj("uid" to "ay" + info["asset_id"].asString, "access_token" to token, "expire_time" to 7200,
                "refresh_token" to newId().replace("-", "")))
        }
    }
    authed("POST", "$base/device-registration/tokens") { req, info ->
        val assetId = req.str("asset_id")
        when {
            assetId != info["asset_id"].asString -> tuyaFail(1106, "permission deny")
            req.str("pairing_type") !in setOf("AP", "EZ", "BLE") -> tuyaFail(1109, "param is illegal")
            else -> {
                val token = newId().replace("-", "").take(8).uppercase()
                tuyaRegistrations[token] = TuyaRegistration(assetId, System.currentTimeMillis() + 600_000)
                // The result of a pairing is asked under the token's own path.
                authed("GET", "$base/device-registration/tokens/$token") { _, owner ->
                    val reg = tuyaRegistrations.getValue(token)
                    if (reg.assetId != owner["asset_id"].asString) tuyaFail(1106, "permission deny")
                    else tuya(obj("success_devices" to reg.devices, "error_devices" to emptyList<Any>()))
                }
                // The region is always AZ, and the secret and random values are fresh random
                // strings, whereas the Tuya cloud returns the region that serves the account.
                tuya(obj("expire_time" to 600, "region" to "AZ", "token" to token, "secret" to newId().take(4),
                    "extension" to obj("encrypt_key" to 0, "random" to newId().take(8))))
            }
        }
    }
}
