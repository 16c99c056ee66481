/*
 * Pairs a message with a single NumberSuggestion; both are declared non-null.
 */
package persian.number.android.data.model

data class SuggestionResponse(
    val message: String,
    val data: NumberSuggestion
)
