/*
 * Search query body; type defaults to "all" and paging to page 1 with 20 items per page.
 */
package persian.number.android.data.remote

data class SearchRequest(
    val type: String? = "all",
    val value: String,
    val page: Int = 1,
    val per_page: Int = 20
)
