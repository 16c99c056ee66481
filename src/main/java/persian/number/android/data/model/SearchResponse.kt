/*
 * Search results with their paging meta, plus the same field and length settings as
 * SearchConfigResponse.
 */
package persian.number.android.data.model

/**
 * meta has no default, so every response must supply it.
 */
data class SearchResponse(
    val data: List<SearchResult> = emptyList(),
    val meta: SearchMeta,             // ⛔ non-null
    val display_fields: List<String> = emptyList(),
    val searchable_fields: List<String> = emptyList(),
    val min_search_length: Int = 3
)
