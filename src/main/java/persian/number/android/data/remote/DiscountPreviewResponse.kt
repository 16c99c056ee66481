/*
 * Result of previewDiscount: the plan price, the amount taken off, and the final price, all in
 * toman, plus details of the applied code.
 */
package persian.number.android.data.remote

data class DiscountPreviewResponse(
    val ok: Boolean = false,
    val price_toman: Int = 0,
    val discount_toman: Int = 0,
    val final_toman: Int = 0,
    val code: String? = null,
    val type: String? = null,
    val value: Int? = null,
    val message: String? = null
)
