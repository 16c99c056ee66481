/*
 * Payment start body for a subscription plan, with optional discount code and mobile; context
 * defaults to "app".
 */
package persian.number.android.data.remote

import com.google.gson.annotations.SerializedName

data class ZarinpalInitiateRequest(
    @SerializedName("subscription_plan_id") val plan_id: Int,
    val discount_code: String? = null,
    val mobile: String? = null,
    @SerializedName("context") val provider: String = "app",
)
