/*
 * Search query body; type defaults to "all" and paging to page 1 with 20 items per page.
 */
package persian.number.android.data.remote

import com.google.gson.annotations.SerializedName

data class SearchRequest(
    @SerializedName("type") val searchType: String? = "all",
    @SerializedName("value") val searchValue: String,
    val page: Int = 1,
    @SerializedName("per_page") val perPage: Int = 20
)
