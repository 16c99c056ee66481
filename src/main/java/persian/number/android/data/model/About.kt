/*
 * Holds an id, title and content plus a string active flag, and is Serializable.
 */
package persian.number.android.data.model

import java.io.Serializable

data class About(
    val id: Int,
    val title: String,
    val content: String,
    val is_active: String? = "1"
) : Serializable {
    /**
     * Only "1" or any casing of "true" counts as active; null or other text is inactive.
     */
    val isActive: Boolean get() = is_active == "1" || is_active.equals("true", ignoreCase = true)
}
