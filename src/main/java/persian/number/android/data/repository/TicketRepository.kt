/*
 * Support tickets through ApiService: each call returns Result.Success with the ticket data, or
 * Result.Error holding the thrown exception.
 */
package persian.number.android.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import persian.number.android.data.model.Ticket
import persian.number.android.data.model.TicketCreateRequest
import persian.number.android.data.remote.ApiService
import persian.number.android.data.model.TicketReplyRequest

/**
 * There is one shared instance. It holds no state besides apiService, so concurrent calls do not
 * interfere.
 */
@Singleton
class TicketRepository @Inject constructor(
    private val apiService: ApiService,
) {
    /**
     * Each method follows one pattern: unwrap the response's data, and turn any Exception into
     * Result.Error.
     */
    suspend fun getTickets(): Result<List<Ticket>> {
        return try {
            Result.Success(apiService.getTickets().data)
        } catch (e: Exception) {
            // Result.Error builds its own message. It prefers the server's reason from the error
            // body, then the exception's message, then a fixed fallback.
            Result.Error(e)
        }
    }

    suspend fun getTicket(ticketId: Int): Result<Ticket> {
        return try {
            Result.Success(apiService.getTicket(ticketId).data)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun createTicket(subject: String, message: String): Result<Ticket> {
        return try {
            // The subject and message travel together in one request body.
            Result.Success(apiService.createTicket(TicketCreateRequest(subject, message)).data)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** The reply's response holds the whole ticket with the new message. */
    suspend fun replyTicket(ticketId: Int, message: String): Result<Ticket> {
        return try {
            // The ticket id is passed apart from the body, which holds only the reply text.
            Result.Success(apiService.replyTicket(ticketId, TicketReplyRequest(message)).data)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
