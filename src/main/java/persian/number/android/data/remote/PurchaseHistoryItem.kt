/*
 * One purchase record from the payment history, with amounts in whole toman and defaults for
 * missing fields.
 */
package persian.number.android.data.remote

data class PurchaseHistoryItem(
    val id: Int = 0,
    val market: String = "",
    val amount_toman: Int = 0,
    val original_amount_toman: Int = 0,
    val discount_amount: Int = 0,
    val verification_status: String = "",
    val plan_title: String? = null,
    val plan_type: String? = null,
    val created_at: String? = null,
    val paid_at: String? = null
)
