/*
 * Wraps tickets under the data key, defaulting to an empty list.
 */
package persian.number.android.data.model

data class TicketListResponse(
    val data: List<Ticket> = emptyList()
)
