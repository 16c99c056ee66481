/*
 * Describes a release by name, numeric code, optional notes, download URL, force-update flag and
 * string active flag.
 */
package persian.number.android.data.model

data class AppVersion(
    val id: Int,
    val version_name: String,
    val version_code: Int,
    val release_notes: String? = null,
    val download_url: String,
    val is_force_update: Boolean = false,
    val is_active: String? = "1"
) {
    /**
     * Active only when is_active is "1" or "true" in any casing; null is inactive.
     */
    val isActive: Boolean get() = is_active == "1" || is_active.equals("true", ignoreCase = true)
}
