/*
 * Holds a feedback reply whose constructor defaults are ok false and every other field null.
 */
package persian.number.android.data.remote

data class MyketFeedbackResponse(
    val ok: Boolean = false,
    val action: String? = null,
    val package_name: String? = null,
    val ticket_id: Long? = null,
    val message: String? = null
)
