/*
 * Purchase verification body: plan id and market purchase token are required, while order id and
 * the extra payload map are optional.
 */
package persian.number.android.data.remote

data class VerifyPurchaseRequest(
    val subscription_plan_id: Int,
    val market_purchase_token: String,
    val market_order_id: String? = null,
    val verification_payload: Map<String, String>? = null,
)
