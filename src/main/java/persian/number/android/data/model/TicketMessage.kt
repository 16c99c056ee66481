/*
 * One message within a ticket; user_id, admin_id and created_at are optional and default to null.
 */
package persian.number.android.data.model

import java.io.Serializable

data class TicketMessage(
    val id: Int,
    val ticket_id: Int,
    val sender_type: String,
    val user_id: Int? = null,
    val admin_id: Int? = null,
    val message: String,
    val created_at: String? = null,
) : Serializable
