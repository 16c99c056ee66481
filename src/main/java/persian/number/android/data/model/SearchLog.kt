/*
 * One recorded search: who searched, the search type and value, and when; app version and IP may
 * be null.
 */
package persian.number.android.data.model

data class SearchLog(
    val id: Int,
    val user_id: Int,
    val search_type: String,
    val search_value: String,
    val searched_at: String,
    val app_version: String? = null,
    val ip: String? = null
)
