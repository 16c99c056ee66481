/*
 * Carries two counts: total active numbers and unique active numbers.
 */
package persian.number.android.data.model

data class ActiveNumbersResponse(
    val total_active_numbers: Int,
    val unique_active_numbers: Int
)
