/*
 * Names the payment whose status is asked for; both fields are nullable.
 */
package persian.number.android.data.remote

data class ZarinpalStatusRequest(
    val authority: String? = null,
    val purchase_id: Long? = null,
)
