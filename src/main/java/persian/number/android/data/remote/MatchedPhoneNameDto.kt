package persian.number.android.data.remote

/**
 * DTO for one phone number match from backend
 */
data class MatchedPhoneNameDto(
    val requested_number: String,
    val matched_number: String? = null,
    val app_name: String? = null
)
