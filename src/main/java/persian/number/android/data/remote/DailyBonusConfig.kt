/*
 * Daily bonus settings from the app config: an on/off switch, a reward amount, and whether a claim
 * is possible right now.
 */
package persian.number.android.data.remote

data class DailyBonusConfig(
    val enabled: Boolean = false,
    val reward: Int = 0,
    val available_now: Boolean = false
)
