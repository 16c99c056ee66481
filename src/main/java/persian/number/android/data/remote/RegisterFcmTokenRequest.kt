/*
 * Request body carrying an FCM token plus optional market, package name and app flavor details.
 */
package persian.number.android.data.remote

data class RegisterFcmTokenRequest(
    val fcm_token: String,
    val market: String? = null,
    val package_name: String? = null,
    val app_flavor: String? = null,
)
