/*
 * Holds one serializable search hit: only id is required, and every other field is a nullable
 * string that defaults to null.
 */
package persian.number.android.data.model

import java.io.Serializable

data class SearchResult(
    val id: Int,
    val first_name: String? = null,
    val last_name: String? = null,
    val full_name: String? = null,
    val mobile: String? = null,
    val address: String? = null,
    val province: String? = null,
    val city: String? = null,
    val national_code: String? = null,
    val father_name: String? = null,
    val card_number: String? = null,
    val birth_date_text: String? = null
) : Serializable
