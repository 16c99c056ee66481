package persian.number.android.data.remote

/**
 * Match phone numbers request
 */
data class MatchPhoneNumbersRequest(
    val numbers: List<String>
)
