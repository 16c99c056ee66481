/*
 * Carries a required integer rating and an optional message that defaults to null.
 */
package persian.number.android.data.remote

data class MyketFeedbackRequest(
    val rating: Int,
    val message: String? = null
)
