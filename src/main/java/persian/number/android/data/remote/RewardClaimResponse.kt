/*
 * Reward claim result: a success flag, an optional message and an optional reward amount.
 */
package persian.number.android.data.remote

data class RewardClaimResponse(
    val ok: Boolean = false,
    val message: String? = null,
    val reward: Int? = null,
)
