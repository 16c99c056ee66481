/*
 * Carries a payment's checked status; ok defaults to false and the other fields are nullable.
 */
package persian.number.android.data.remote

data class ZarinpalStatusResponse(
    val ok: Boolean = false,
    val verification_status: String? = null,
    val ref_id: String? = null,
    val amount_toman: Int? = null,
    val paid_at: String? = null,
)
