/*
 * Holds one recent call for display: displayName takes appName, then deviceName, then
 * displayNumber, skipping null or blank ones; isMatchedInApp is true for a non-blank appName.
 */
package persian.number.android.ui.search

data class RecentCallItem(
    val requestNumber: String,
    val displayNumber: String,
    val deviceName: String?,
    val appName: String?,
    val callType: Int,
    val callDate: Long,
    val durationSeconds: Long
) {
    val displayName: String
        get() = when {
            !appName.isNullOrBlank() -> appName
            !deviceName.isNullOrBlank() -> deviceName
            else -> displayNumber
        }

    val isMatchedInApp: Boolean
        get() = !appName.isNullOrBlank()
}
