/*
 * A finished purchase as the payment helpers report it; productId is the sku it was bought under.
 */
package persian.number.android.billing.myket

data class MyketPurchaseInfo(
    val orderId: String,
    val purchaseToken: String,
    val signature: String,
    val packageName: String,
    val purchaseTime: Long,
    val originalSku: String?,
    val signedData: String,
    val developerPayload: String,
) {
    val productId: String? get() = originalSku
}
