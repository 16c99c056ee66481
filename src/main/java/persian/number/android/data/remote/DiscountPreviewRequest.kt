package persian.number.android.data.remote

// Discount
data class DiscountPreviewRequest(
    val subscription_plan_id: Int,
    val discount_code: String
)
