/*
 * Backs a support screen that shows the user's ticket list and one selected ticket, each in its
 * own UiState LiveData that goes from Idle to Loading, then to Success or Error. Creating a ticket
 * or replying writes through TicketRepository, reports the outcome as a toast on event, and then
 * refreshes the list, so the list briefly shows Loading again. The UI calls consumeEvent after
 * handling each toast.
 */
package persian.number.android.ui.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import persian.number.android.data.model.Ticket
import persian.number.android.data.repository.Result
import persian.number.android.data.repository.TicketRepository
import persian.number.android.util.Event
import persian.number.android.util.UiState
import javax.inject.Inject

class SupportViewModel @Inject constructor(
    private val ticketRepository: TicketRepository
) : ViewModel() {
    private val _ticketsState = MutableLiveData<UiState<List<Ticket>>>(UiState.Idle)
    val ticketsState: LiveData<UiState<List<Ticket>>> = _ticketsState

    private val _selectedTicketState = MutableLiveData<UiState<Ticket>>(UiState.Idle)
    val selectedTicketState: LiveData<UiState<Ticket>> = _selectedTicketState

    private val _event = MutableLiveData<Event?>()
    val event: LiveData<Event?> = _event

    /**
     * Any Result besides Success or Error resets the list to Idle. Each call starts its own
     * coroutine, so when calls overlap, the last one to finish decides the shown list.
     */
    fun loadTickets() {
        viewModelScope.launch {
            _ticketsState.value = UiState.Loading
            when (val result = ticketRepository.getTickets()) {
                is Result.Success -> _ticketsState.value = UiState.Success(result.data)
                is Result.Error -> _ticketsState.value = UiState.Error(result.message)
                else -> _ticketsState.value = UiState.Idle
            }
        }
    }

    fun openTicket(ticketId: Int) {
        viewModelScope.launch {
            _selectedTicketState.value = UiState.Loading
            when (val result = ticketRepository.getTicket(ticketId)) {
                is Result.Success -> _selectedTicketState.value = UiState.Success(result.data)
                is Result.Error -> _selectedTicketState.value = UiState.Error(result.message)
                else -> _selectedTicketState.value = UiState.Idle
            }
        }
    }

    fun createTicket(subject: String, message: String) {
        // Both fields must be non-blank or nothing is sent, and valid values are trimmed before
        // the request.
        if (subject.isBlank() || message.isBlank()) {
            _event.value = Event.ShowToast("موضوع و پیام تیکت را کامل وارد کنید")
            return
        }

        viewModelScope.launch {
            when (val result = ticketRepository.createTicket(subject.trim(), message.trim())) {
                is Result.Success -> {
                    _event.value = Event.ShowToast("تیکت با موفقیت ثبت شد")
                    // loadTickets and openTicket each launch their own coroutine, so the list
                    // refresh and the fetch of the new ticket by its returned id run side by side
                    // rather than one after the other.
                    loadTickets()
                    openTicket(result.data.id)
                }
                is Result.Error -> _event.value = Event.ShowToast(result.message)
                else -> Unit
            }
        }
    }

    fun replyToTicket(ticketId: Int, message: String) {
        if (message.isBlank()) {
            _event.value = Event.ShowToast("پیام پاسخ خالی است")
            return
        }
        viewModelScope.launch {
            when (val result = ticketRepository.replyTicket(ticketId, message.trim())) {
                is Result.Success -> {
                    _event.value = Event.ShowToast("پاسخ شما ثبت شد")
                    // The reply response already holds the updated ticket, so it is shown directly
                    // and only the list is fetched again. On error, both states stay unchanged.
                    _selectedTicketState.value = UiState.Success(result.data)
                    loadTickets()
                }
                is Result.Error -> _event.value = Event.ShowToast(result.message)
                else -> Unit
            }
        }
    }

    fun consumeEvent() {
        _event.value = null
    }
}
