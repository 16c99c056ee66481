/*
 * Profile update body with first and last names, both nullable and without defaults.
 */
package persian.number.android.data.remote

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?
)
