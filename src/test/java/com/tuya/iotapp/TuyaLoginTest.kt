/*
 * Initialises the Tuya SDK with server's area domain as its host, logs in with an account the
 * cloud refuses, and checks that onFailure receives the refusal's code and message together as one
 * Pair.
 */
package com.tuya.iotapp

import com.synelin.AppTest
import com.tuya.iotapp.componet.TuyaIoTSDK
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener
import com.tuya.iotapp.user.api.TYUserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TuyaLoginTest : AppTest() {
    /** Adding a siren starts with the Tuya login: a refusal must reach the screen with the cloud's code and message. */
    @Test
    fun refusedLoginReportsTheCloudsCodeAndMessage() {
        TuyaIoTSDK.builder().init(app, "id", "secret").hostConfig(server.areaDomain).build()
        // Null until onFailure fills it; onSuccess leaves it null, so only a refusal ends the wait
        // below.
        var failure: Pair<String?, String?>? = null
        TYUserManager.getUserBusiness().login("user@mail.example", "pw", object : ResultListener<BizResponse> {
            override fun onSuccess(bizResult: BizResponse?) {}
            override fun onFailure(errorCode: String?, errorMsg: String?) {
                failure = errorCode to errorMsg
            }
        })
        waitUntil { failure != null }
        // Pair equality compares both parts, so a wrong code or a wrong message on its own fails
        // the test.
        assertEquals("2406" to "user not exist or password wrong", failure)
    }
}
