package com.synelin.data.entity.settings

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The signed-in user as GET user returns it: the account, its plan, its devices' links and its
 * pool and alarm settings.
 */
@Parcelize
data class User(
    @SerializedName("first_name") var firstName: String? = "",
    @SerializedName("last_name") var lastName: String? = "",
    @SerializedName("email") var email: String? = "",
    @SerializedName("bs_id") var bsId: String? = "",
    @SerializedName("ss_id") var ssId: String? = "",
    @SerializedName("verified") var verified: Boolean? = false,
    @SerializedName("is_paid") var isPaid: Boolean? = false,
    @SerializedName("payment_plan") var paymentPlan: String? = "",
    @SerializedName("duration") var duration: String? = "",
    @SerializedName("pool_settings") var poolSettings: PoolSettings = PoolSettings(),
    @SerializedName("alarm_settings") var alarmSettings: AlarmSettings = AlarmSettings(),
    @SerializedName("is_newsletter_subscribed") var isNewsletterSubscribed: Boolean? = false,
    @SerializedName("eligible_for_free_trial") var eligibleForFreeTrial: Boolean? = false,
    @SerializedName("purchased_on_device") var purchasedOnDevice: String? = "",
    @SerializedName("tuya_info") var tuyaInfo: TuyaInfo = TuyaInfo(),
    @SerializedName("plan_expire_date") var planExpireDate: String? = "",
    @SerializedName("is_plan_active") var isPlanActive: Boolean? = false,
    @SerializedName("status") var status: String = "",
    @SerializedName("is_camera_not_found") var isCameraNotFound: Boolean = false
) : Parcelable

/**
 * The Tuya cloud account that the backend made for the user's sirens.
 */
@Parcelize
data class TuyaInfo(
    @SerializedName("username") var username: String? = "",
    @SerializedName("password") var password: String? = "",
    @SerializedName("asset_id") var assetId: String? = ""
) : Parcelable
