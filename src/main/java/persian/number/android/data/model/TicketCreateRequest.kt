/*
 * Bundles a required subject and message string for creating a ticket.
 */
package persian.number.android.data.model

data class TicketCreateRequest(
    val subject: String,
    val message: String
)
