/*
 * Referral settings: each side's reward, the user's own code and whether a code was redeemed.
 */
package persian.number.android.data.remote

data class ReferralConfig(
    val enabled: Boolean = false,
    val reward_referrer: Int = 0,
    val reward_referred: Int = 0,
    val my_code: String? = null,
    val redeemed: Boolean = false
)
