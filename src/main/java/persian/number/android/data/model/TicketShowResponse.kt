/*
 * Wraps one Ticket under a data field of the response.
 */
package persian.number.android.data.model

data class TicketShowResponse(
    val data: Ticket,
)
