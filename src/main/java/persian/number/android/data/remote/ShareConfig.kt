/*
 * Share settings holding an optional message and an optional link; either may be null.
 */
package persian.number.android.data.remote

data class ShareConfig(
    val message: String? = null,
    val link: String? = null,
)
