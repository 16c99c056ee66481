/*
 * Holds banner settings; constructor defaults leave it disabled, scrolling, and with link type
 * none.
 */
package persian.number.android.data.remote

data class HomeBannerConfig(
    val enabled: Boolean = false,
    val text: String? = null,
    val marquee: Boolean = true,
    val link_type: String = "none",
    val link_value: String? = null
)
