package persian.number.android.data.remote

/**
 * Match phone numbers response
 */
data class MatchPhoneNumbersResponse(
    val matches: List<MatchedPhoneNameDto>
)
