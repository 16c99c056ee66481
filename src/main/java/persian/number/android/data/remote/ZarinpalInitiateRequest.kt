/*
 * Payment start body for a subscription plan, with optional discount code and mobile; context
 * defaults to "app".
 */
package persian.number.android.data.remote

data class ZarinpalInitiateRequest(
    val subscription_plan_id: Int,
    val discount_code: String? = null,
    val mobile: String? = null,
    val context: String = "app",
)
