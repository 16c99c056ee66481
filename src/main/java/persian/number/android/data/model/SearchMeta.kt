/*
 * Paging details for search results; left unset, they describe page 1 of 20 items with no more
 * pages.
 */
package persian.number.android.data.model

data class SearchMeta(
    val current_page: Int = 1,
    val last_page: Int? = null,
    val per_page: Int = 20,
    val total: Int? = null,
    val has_more: Boolean = false,
    val count: Int? = null,
    val found_total: Int? = null
)
