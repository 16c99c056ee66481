/*
 * List of recent searches with a total count, defaulting to empty and zero.
 */
package persian.number.android.data.remote

data class RecentSearchesResponse(
    val data: List<RecentSearchItem> = emptyList(),
    val total: Int = 0
)
