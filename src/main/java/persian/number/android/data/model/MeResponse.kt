/*
 * Combines a user with an optional active subscription and an optional credit amount, both
 * defaulting to null.
 */
package persian.number.android.data.model

data class MeResponse(
    val user: User,
    val active_subscription: UserSubscription? = null,
    val credit: Int? = null
)
