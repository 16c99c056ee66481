/*
 * A Serializable rule with title and content, whose activity flag is kept as a string.
 */
package persian.number.android.data.model

import java.io.Serializable

data class Rule(
    val id: Int,
    val title: String,
    val content: String,
    val is_active: String? = "1"
) : Serializable {
    /**
     * True for "1" or "true" in any letter case; null, "0" or any other text gives false.
     */
    val isActive: Boolean
        get() = is_active == "1" || is_active.equals("true", ignoreCase = true)
}
