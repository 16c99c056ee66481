/*
 * Body of a reply to a support ticket.
 */
package persian.number.android.data.model

data class TicketReplyRequest(
    val message: String,
)
