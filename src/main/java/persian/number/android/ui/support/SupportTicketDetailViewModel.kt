/*
 * Loads one support ticket through TicketRepository into ticketState and lets the user reply to
 * it; a successful reply overwrites ticketState with the ticket the repository returns. Toasts go
 * out once through event, which the UI clears with consumeEvent.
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

class SupportTicketDetailViewModel @Inject constructor(
    private val ticketRepository: TicketRepository
) : ViewModel() {
    private val _ticketState = MutableLiveData<UiState<Ticket>>(UiState.Idle)
    val ticketState: LiveData<UiState<Ticket>> = _ticketState

    private val _event = MutableLiveData<Event?>()
    val event: LiveData<Event?> = _event

    /**
     * Loading is set before the suspend call. Any Result other than Success or Error resets the
     * state to Idle, and if calls overlap, the last one to finish wins.
     */
    fun loadTicket(ticketId: Int) {
        viewModelScope.launch {
            _ticketState.value = UiState.Loading
            when (val result = ticketRepository.getTicket(ticketId)) {
                is Result.Success -> _ticketState.value = UiState.Success(result.data)
                is Result.Error -> _ticketState.value = UiState.Error(result.message)
                else -> _ticketState.value = UiState.Idle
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
                    // The returned ticket replaces the shown one without a reload. On error,
                    // ticketState keeps its value and only a toast appears.
                    _ticketState.value = UiState.Success(result.data)
                    _event.value = Event.ShowToast("پاسخ شما ثبت شد")
                }
                is Result.Error -> _event.value = Event.ShowToast(result.message)
                else -> Unit
            }
        }
    }

    /**
     * Resetting to null keeps LiveData from replaying the last toast to a new observer, so
     * observers must skip null.
     */
    fun consumeEvent() {
        _event.value = null
    }
}
