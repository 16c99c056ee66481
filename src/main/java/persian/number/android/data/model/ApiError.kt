/*
 * Pairs a message with an optional map from string keys to lists of error strings.
 */
package persian.number.android.data.model

data class ApiError(
    val message: String,
    val errors: Map<String, List<String>>? = null
)
