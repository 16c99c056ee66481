/*
 * Carries the reply to starting a payment; ok defaults to false and every other field may be null.
 */
package persian.number.android.data.remote

data class ZarinpalInitiateResponse(
    val ok: Boolean = false,
    val free: Boolean? = null,
    val authority: String? = null,
    val amount_toman: Int? = null,
    val amount_rial: Long? = null,
    val payment_url: String? = null,
    val purchase_id: Long? = null,
    val message: String? = null,
)
