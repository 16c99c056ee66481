/*
 * One past search with its type, value, optional result count and time.
 */
package persian.number.android.data.remote

data class RecentSearchItem(
    val id: Int = 0,
    val search_type: String = "",
    val search_value: String = "",
    val result_count: Int? = null,
    val searched_at: String? = null
)
