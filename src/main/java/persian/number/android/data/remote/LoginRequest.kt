package persian.number.android.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Login request data class
 */
data class LoginRequest(
    @SerializedName("android_id") val androidId: String,
    @SerializedName("device_model") val deviceModel: String? = null,
    @SerializedName("device_brand") val deviceBrand: String? = null,
    @SerializedName("app_version") val appVersion: String? = null,
    val platform: String? = null,
    val referral_code: String? = null,
    val market: String? = null
)
