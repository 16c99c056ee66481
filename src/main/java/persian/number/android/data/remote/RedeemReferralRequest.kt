/*
 * Body that redeems another user's referral code.
 */
package persian.number.android.data.remote

data class RedeemReferralRequest(
    val code: String,
)
