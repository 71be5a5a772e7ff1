/*
 * Turns a screen of nine buttons into a manual driver for the IoT SDK: each button's listener
 * forwards the activity to a handler in ClickListeners, which calls one SDK business or manager
 * method and shows the asynchronous result or error in a Toast. The only state shared between
 * steps is registrationToken. onTokenClick fills it, and onPrintTokenClick and queryPairingResult
 * read it. The pairing steps therefore only work in order: get a token, start AP pairing with it,
 * then query the registration result. Login runs on its own and stores the parsed access token
 * through AccessTokenManager.
 */
package com.synelin.ui.screen

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.synelin.R
import com.google.gson.Gson
import com.tuya.iotapp.activator.bean.DeviceRegistrationResultBean
import com.tuya.iotapp.activator.bean.RegistrationTokenBean
import com.tuya.iotapp.activator.builder.ActivatorBuilder
import com.tuya.iotapp.activator.config.TYActivatorManager
import com.tuya.iotapp.asset.api.TYAssetManager
import com.tuya.iotapp.asset.bean.AssetsBean
import com.tuya.iotapp.common.utils.IoTCommonUtil
import com.tuya.iotapp.device.api.TYDeviceManager
import com.tuya.iotapp.device.bean.DeviceBean
import com.tuya.iotapp.device.bean.DeviceStatusBean
import com.tuya.iotapp.jsonparser.api.JsonParser
import com.tuya.iotapp.network.interceptor.token.AccessTokenManager
import com.tuya.iotapp.network.interceptor.token.bean.TokenBean
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener
import com.tuya.iotapp.user.api.TYUserManager

/**
 * Holds the button references and registrationToken. All network work is delegated to SDK
 * managers, whose listeners call back into this activity.
 */
class TempActivity : AppCompatActivity() {

    /**
     * These lateinit fields are assigned in onCreate before setupClickListeners reads them, so
     * reordering those calls would throw UninitializedPropertyAccessException.
     */
    lateinit var btnLoginTuya : Button
    lateinit var btnTokenGenerate : Button
    lateinit var btnStartDeviceParing : Button
    lateinit var btnDeviceResult : Button
    lateinit var btnAsset : Button
    lateinit var btnRemoveDevice : Button
    lateinit var btnTimer : Button
    lateinit var btnAlaram : Button
    lateinit var btnGetDeviceDetail : Button
    val tag = "TempActivity"
    /**
     * Stays null until a registration token request succeeds. Each later success replaces it, so
     * pairing and result queries always use the most recent bean.
     */
    var registrationToken : RegistrationTokenBean ?= null


    /**
     * setContentView must run before the findViewById calls, because the ids are looked up in the
     * inflated activity_temp layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temp)

        /**
         * init all control with id
         */
        btnLoginTuya = findViewById(R.id.btnLoginTuya)
        btnTokenGenerate = findViewById(R.id.btnTokenGenrate)
        btnStartDeviceParing = findViewById(R.id.btnStartDeviceParing)
        btnDeviceResult = findViewById(R.id.btnDeviceResult)
        btnAsset = findViewById(R.id.btnAsset)
        btnRemoveDevice = findViewById(R.id.btnRemoveDevice)
        btnTimer = findViewById(R.id.btnTimerCheck)
        btnAlaram = findViewById(R.id.btnAlaram)
        btnGetDeviceDetail = findViewById(R.id.btnGetDeviceDetail)




        //Empty function for personal UI setting
        initViews()

        //For click listener
        setupClickListeners()
    }

    /**
     * object that takes care of all click listners
     */
    object ClickListeners {
        /**
         * Parses the login result into a TokenBean. The result's underscore-style JSON keys are
         * first converted to camel case so that they match TokenBean's field names.
         */
        fun onLoginClick(activity: TempActivity, view: View) {
            TYUserManager.getUserBusiness()
                .login("test.user@mail.example", "YOUR_PASSWORD", object : ResultListener<BizResponse> {
                    override fun onSuccess(bizResponse: BizResponse?) {
                        Toast.makeText(activity, "Login Succeesss", Toast.LENGTH_SHORT).show()

                        //Parse the token from the response and store it
                        var parseResponse = JsonParser.parseAny(
                            JsonParser.convertUnderLineToHump(bizResponse!!.result.toString()),
                            TokenBean::class.java) as TokenBean

                        // Hands the parsed token and the response's t value together to
                        // AccessTokenManager. Both come from the same response, and a null
                        // response throws at the !! above.
                        AccessTokenManager.storeInfo(parseResponse, bizResponse!!.t)
                    }

                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        Toast.makeText(activity, "Login Error=${errorCode} Error Msg=${errorMsg}", Toast.LENGTH_SHORT).show()
                    }
                })
        }

        /**
         * To Genrate token
         */
        fun onTokenClick(activity: TempActivity, view: View) {
            // Requests a registration token in "AP" mode with the device's time zone id. This
            // matches the newAPActivator used in startDevicePairing.
            TYActivatorManager.getActivator().getRegistrationToken(
                "1530056896977838080",
                "AP",
                IoTCommonUtil.getTimeZoneId(), "",
                object : ResultListener<RegistrationTokenBean> {

                    override fun onSuccess(registrationTokenBean: RegistrationTokenBean?) {
                        Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show()
                        activity.tag
                        "onSuccess: registration token = ${Gson().toJson(registrationTokenBean)}"
                        // The bean is stored even when the callback delivers null. Later steps
                        // then show "Registration token not available" instead of calling the SDK.
                        activity.registrationToken = registrationTokenBean
                    }

                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        Toast.makeText(activity, "Failure =${errorCode} error Msg=${errorMsg}", Toast.LENGTH_SHORT).show()
                    }
                })

        }

        /**
         * for start device pearing
         */
        fun onPrintTokenClick(activity: TempActivity, view: View) {


            var tag = activity.tag
            "addListener: token Bean = ${Gson().toJson(activity.registrationToken)}"
            // The stored token is passed as it is. A null token is reported by startDevicePairing
            // instead of starting pairing.
            activity.startDevicePairing(activity.registrationToken) // after 2 pass the generated token pairing start

        }


        /**
         * for start device pearing result
         */
        fun onStartPairingClick(activity: TempActivity, view: View) {
            // Delegates to the activity, which checks whether a token exists before querying.
            activity.queryPairingResult()
        }


        /**
         * Asset clcik hanlding
         */

        fun onAssetClick(activity: TempActivity, view: View) {
            // The activity owns the query, so the callback can use this@TempActivity for Toasts.
            activity.queryAssets2()
        }

        /**
         * for remove device
         */

        fun onRemoveDeviceClick(activity: TempActivity, view: View) {
            activity.removeDevice2()
        }

        /**
         * for timer handling
         */

        fun onTimerClick(activity: TempActivity, view: View) {
            // Each click starts a separate timer with its own counter. Earlier timers keep
            // running.
            activity.startCountdownTimer()
        }

        /**
         * for alaram click
         */
        fun onAlarmClick(activity: TempActivity, view: View) {
            activity.sendAlertCommand()
        }

        /**
         * for getting device detail
         * */

        fun onDeviceDetailClick(activity: TempActivity, view: View) {
            // Queries one fixed device id and shows the serialized DeviceBean.
            activity.queryDeviceInfo2()
        }

    }



    /**
     * The activity is captured once so every handler receives it rather than the lambda's
     * receiver. Note the mapping: btnStartDeviceParing starts pairing via onPrintTokenClick, and
     * btnDeviceResult queries the result via onStartPairingClick.
     */
    fun setupClickListeners() {
        val activity = this
        btnLoginTuya.setOnClickListener { view -> ClickListeners.onLoginClick(activity, view) }
        btnTokenGenerate.setOnClickListener { view -> ClickListeners.onTokenClick(activity, view) }
        btnStartDeviceParing.setOnClickListener { view -> ClickListeners.onPrintTokenClick(activity, view) }
        btnDeviceResult.setOnClickListener { view -> ClickListeners.onStartPairingClick(activity, view) }
        btnAsset.setOnClickListener { view -> ClickListeners.onAssetClick(activity, view) }
        btnRemoveDevice.setOnClickListener { view -> ClickListeners.onRemoveDeviceClick(activity, view) }
        btnTimer.setOnClickListener { view -> ClickListeners.onTimerClick(activity, view) }
        btnAlaram.setOnClickListener { view -> ClickListeners.onAlarmClick(activity, view) }
        btnGetDeviceDetail.setOnClickListener { view -> ClickListeners.onDeviceDetailClick(activity, view) }
    }





    fun queryPairingResult(){
        // The token comes from the registration-token step. If that step has not succeeded,
        // registrationToken is null and nothing is queried, so this must run after onTokenClick
        // and after pairing has started.
        val token = registrationToken?.token
        if (token == null) {
            Toast.makeText(this, "Registration token not available", Toast.LENGTH_SHORT).show()
            return
        }
        TYActivatorManager.getActivator().getRegistrationResultToken(token,object:
            ResultListener<DeviceRegistrationResultBean> {
            // The Toast uses the bean's toString. The errorDevices and successDevices sizes are
            // read with safe calls, so a null bean or null list yields null rather than a crash.
            override fun onSuccess(deviceRegistrationResultBean: DeviceRegistrationResultBean?) {
                Toast.makeText(this@TempActivity, "on Device Pair Success=${deviceRegistrationResultBean}", Toast.LENGTH_SHORT).show()
                var tag = this@TempActivity.tag
                "on Device pair Success=${Gson().toJson(deviceRegistrationResultBean)}"
                var tag1 = this@TempActivity.tag
                "onSuccess: device errorList Size=${deviceRegistrationResultBean?.errorDevices?.size} successsDeviceListSize=${deviceRegistrationResultBean?.successDevices?.size}"

            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                Toast.makeText(this@TempActivity, "errorCode=${errorCode} errorMsg=${errorMsg}", Toast.LENGTH_SHORT).show()
                var tag = this@TempActivity.tag
                "onFailure device pairing=${errorCode} errorMsg=${errorMsg}"
            }
        })
    }


    /**
     * To Query device asset we should called it and will give result within in call back
     */
    fun queryAssets2() {
        TYAssetManager.getAssetBusiness()
            .queryAssets("",0,10,object :ResultListener<AssetsBean>{
                override fun onSuccess(assetsBean: AssetsBean?) {
                    var tag = this@TempActivity.tag
                    "asset onSuccess: Asset bean =${Gson().toJson(assetsBean)}"
                    Toast.makeText(this@TempActivity, "Asset bean =${Gson().toJson(assetsBean)}", Toast.LENGTH_SHORT).show()
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    var tag = this@TempActivity.tag
                    "onFailure: temp activity =${errorCode} errorMsg=${errorMessage}"
                    Toast.makeText(this@TempActivity, "Asset Failure Code =${errorCode} error Msg=${errorMessage}", Toast.LENGTH_SHORT).show()
                }
            })
    }


    // For your further implementation to styling or UI setting in future
    fun initViews() {


    }


    /**
     * To Get Device Details
     */

    fun queryDeviceInfo2(){
        TYDeviceManager.getDeviceBusiness().queryDeviceInfo("601084402cf43239980c",object
            : ResultListener<DeviceBean> {
            // A null DeviceBean serializes to "null" in the Toast text.
            override fun onSuccess(deviceBean: DeviceBean?) {
                Toast.makeText(this@TempActivity, "getting Device List Success=${Gson().toJson(deviceBean)}", Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                var tag = this@TempActivity.tag
                Toast.makeText(this@TempActivity, "getting Device failure =${errorCode} error Msg=${errorMsg}", Toast.LENGTH_SHORT).show()
            }
        })
    }






     /**
     * To remove device
     */
    fun removeDevice2() {
        TYDeviceManager.getDeviceBusiness().removeDevice("", object : ResultListener<Boolean> {
            // The Boolean is interpolated as it arrives, so the Toast can read true, false or
            // null.
            override fun onSuccess(aBoolean: Boolean?) {
                Toast.makeText(this@TempActivity, " device remove success=${aBoolean}", Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                Toast.makeText(this@TempActivity, "device remove fail = ${errorCode} errorMsg=${errorMsg}",
                    Toast.LENGTH_SHORT).show()
            }
        })
    }



    /**
     * To send device alaram
     */
    fun sendAlertCommand() {
        // Builds a one-entry status list that sets "alert_state" to true. sendCommands sends the
        // whole list in one call to the given device.
        val status: MutableList<DeviceStatusBean> = ArrayList()
        status.add(DeviceStatusBean("alert_state", true))
        TYDeviceManager.getDeviceBusiness().sendCommands("60108440cc50e374fbca", status,  object : ResultListener<Boolean?> {

            override fun onSuccess(s: Boolean?) {
                Toast.makeText(this@TempActivity, "Success=${s}", Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                Toast.makeText(this@TempActivity, "Send Command Error Code =${errorCode} Error Msg= ${errorMsg}", Toast.LENGTH_SHORT).show()
            }
        })
    }




    /**
     * To Start Pearing
     */

    fun startDevicePairing(registrationTokenBean: RegistrationTokenBean?) {
        // This Toast appears even when the token is missing, before the null check returns.
        Toast.makeText(this, "Start Device pairing is call ", Toast.LENGTH_SHORT).show()
        "startDevicePairing: Call  = ${Gson().toJson(registrationTokenBean)}"
        val registrationBean = registrationTokenBean
        if (registrationBean == null) {
            Toast.makeText(this, "Registration token not available", Toast.LENGTH_SHORT).show()
            return
        }
        // Calling this before a registration token is stored reports it instead of starting
        // pairing. The token and secret
        // are passed on from the same bean, so all three come from one registration response.
        val builder = ActivatorBuilder(
            this,
            "PG-G",
            "YOUR_WIFI_PASSWORD",
            registrationBean.region!!,
            registrationBean.token,
            registrationBean.secret
        )
        // start() only begins AP activation and takes no result listener. The outcome has to be
        // fetched afterwards with queryPairingResult, using the same stored token.
        TYActivatorManager.newAPActivator(builder).start()
    }


        /**
         * for timer
         */

    fun startCountdownTimer() {
        // countSecond is a local captured by the timer object, so each timer counts its own ticks.
        // The count is discarded when the timer ends.
        var countSecond = 0

        val startTimestamp = System.currentTimeMillis()
        // Example: the duration passed below is futureTimestamp - startTimestamp = 100 × 1000 =
        // 100000 ms. With a 1000 ms interval, onTick runs about once a second for roughly 100
        // seconds.
        val futureTimestamp = startTimestamp + (100 * 1000) // Future time 100 seconds from now

        // CountDownTimer takes a duration, not an absolute timestamp
        object : CountDownTimer(futureTimestamp - startTimestamp, 1000) {
            // Increments the counter on every tick. millisUntilFinished is not used, so the count
            // reflects ticks received rather than elapsed time.
            override fun onTick(millisUntilFinished: Long) {
                var tag = this@TempActivity.tag
                countSecond++
                "onTick: countSecond=${countSecond}"

            }

            // Runs once when the 100000 ms duration has elapsed. Only the tag is read here.
            override fun onFinish() {
                var tag = this@TempActivity.tag
            }
        }.start()
    }


}
