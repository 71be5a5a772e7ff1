package com.tuya.iotapp

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.tuya.iotapp.componet.TuyaIoTSDK
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener
import com.tuya.iotapp.user.api.TYUserManager
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TuyaLoginTest {
    /** Adding a siren starts with the Tuya login: a refusal must reach the screen with the cloud's code and message. */
    @Test
    fun refusedLoginReportsTheCloudsCodeAndMessage() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v1.0/iot-03/users/login") { ex ->
            val body = """{"success":false,"code":2406,"msg":"user not exist","t":1}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            TuyaIoTSDK.builder().init(RuntimeEnvironment.getApplication(), "id", "secret")
                .hostConfig("http://127.0.0.1:${server.address.port}").build()
            var failure: Pair<String?, String?>? = null
            TYUserManager.getUserBusiness().login("user@mail.example", "pw", object : ResultListener<BizResponse> {
                override fun onSuccess(bizResult: BizResponse?) {}
                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    failure = errorCode to errorMsg
                }
            })
            val deadline = System.currentTimeMillis() + 5000
            while (failure == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals("2406" to "user not exist", failure)
        } finally {
            server.stop(0)
        }
    }
}
