package persian.number.android.data.remote

/**
 * Login request data class
 */
data class LoginRequest(
    val android_id: String,
    val device_model: String? = null,
    val device_brand: String? = null,
    val app_version: String? = null,
    val referral_code: String? = null,
    val market: String? = null
)
