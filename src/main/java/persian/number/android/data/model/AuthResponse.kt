/*
 * Bundles a token with its type and expiry, the user, a new-user flag and an optional credit
 * message.
 */
package persian.number.android.data.model

data class AuthResponse(
    val token: String,
    val token_type: String,
    val expires_in: Long,
    val user: User,
    val is_new_user: Boolean = false,
    val initial_credit_message: String? = null
)
