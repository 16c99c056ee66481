/*
 * Search settings: which fields to show, which to search, and the shortest query length, default
 * 3.
 */
package persian.number.android.data.model

data class SearchConfigResponse(
    val display_fields: List<String> = emptyList(),
    val searchable_fields: List<String> = emptyList(),
    val min_search_length: Int = 3
)
