/*
 * Holds the app settings returned by getAppConfig: a starting search credit plus optional nested
 * reward, share and banner groups.
 */
package persian.number.android.data.remote

data class AppConfigResponse(
    val initial_search_credit: Int = 0,
    val myket_review: MyketReviewConfig? = null,
    val referral: ReferralConfig? = null,
    val daily_bonus: DailyBonusConfig? = null,
    val share: ShareConfig? = null,
    val home_banner: HomeBannerConfig? = null
)
