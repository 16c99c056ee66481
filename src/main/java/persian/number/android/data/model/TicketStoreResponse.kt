/*
 * Pairs a response message string with the Ticket under data.
 */
package persian.number.android.data.model

data class TicketStoreResponse(
    val message: String,
    val data: Ticket,
)
