/*
 * Holds Myket review reward settings. Every field has a default, so a missing value reads as off,
 * zero or null.
 */
package persian.number.android.data.remote

data class MyketReviewConfig(
    val enabled: Boolean = false,
    val reward: Int = 0,
    val package_name: String? = null,
    val message: String? = null,
    val already_claimed: Boolean = false,
    val feedback_already_submitted: Boolean = false
)
