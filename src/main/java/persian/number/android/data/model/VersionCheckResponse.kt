/*
 * Says whether an update exists; latest stays null when absent.
 */
package persian.number.android.data.model

data class VersionCheckResponse(
    val has_update: Boolean,
    val latest: AppVersion? = null,
)
