/*
 * List of purchase records with a total count, defaulting to empty and zero.
 */
package persian.number.android.data.remote

data class PurchaseHistoryResponse(
    val data: List<PurchaseHistoryItem> = emptyList(),
    val total: Int = 0
)
