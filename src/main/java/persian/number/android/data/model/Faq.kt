/*
 * Holds an id, a question, an answer and a string active flag; Serializable.
 */
package persian.number.android.data.model

import java.io.Serializable

data class Faq(
    val id: Int,
    val question: String,
    val answer: String,
    val is_active: String? = "1"
) : Serializable {
    /**
     * "1" or any casing of "true" means active; null or other text does not.
     */
    val isActive: Boolean get() = is_active == "1" || is_active.equals("true", ignoreCase = true)
}
