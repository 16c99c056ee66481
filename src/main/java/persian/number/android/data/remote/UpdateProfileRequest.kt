/*
 * Profile update body with first and last names, both nullable and without defaults.
 */
package persian.number.android.data.remote

data class UpdateProfileRequest(
    val first_name: String?,
    val last_name: String?
)
