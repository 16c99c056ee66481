/*
 * Represents a serializable ticket whose messages list defaults to empty when none are given.
 */
package persian.number.android.data.model

import java.io.Serializable

data class Ticket(
    val id: Int,
    val user_id: Int,
    val subject: String,
    val status: String,
    val created_at: String? = null,
    val updated_at: String? = null,
    val messages: List<TicketMessage> = emptyList()
) : Serializable
