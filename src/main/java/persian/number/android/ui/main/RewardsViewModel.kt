/*
 * Connects the rewards repository to the UI. Each action launches a coroutine in viewModelScope,
 * calls one repository method and publishes the result to LiveData that the UI observes. The three
 * claim actions share one message stream, and on success they reload the app configuration so it
 * reflects the claim. Feedback submission maps the server's action string onto the sealed
 * FeedbackOutcome type. Messages and outcomes stay set until the UI calls the matching consume
 * method.
 */
package persian.number.android.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import persian.number.android.data.remote.AppConfigResponse
import persian.number.android.data.repository.Result
import persian.number.android.data.repository.RewardsRepository

/**
 * ViewModel for rewards and Myket feedback.
 *
 * Exposes:
 *  - [appConfig]   — the app configuration loaded from the server.
 *  - [claimMessage]— user-facing message after a claim (null = no message yet).
 *  - [feedbackOutcome] — UI-facing outcome of a feedback submission.
 */
class RewardsViewModel @Inject constructor(
    private val rewardsRepository: RewardsRepository
) : ViewModel() {

    /**
     * Stays null until the first successful refreshConfig. A failed load keeps whatever value was
     * there before.
     */
    private val _appConfig = MutableLiveData<AppConfigResponse?>(null)
    val appConfig: LiveData<AppConfigResponse?> = _appConfig

    /**
     * All three claim actions write here, so a newer result overwrites a message the UI has not
     * yet consumed.
     */
    private val _claimMessage = MutableLiveData<String?>(null)
    val claimMessage: LiveData<String?> = _claimMessage

    /** Discrete outcomes from [submitMyketFeedback], observed by the UI layer. */
    sealed class FeedbackOutcome {
        object Idle : FeedbackOutcome()
        data class OpenMyket(val packageName: String?) : FeedbackOutcome()
        /**
         * ticketId may be null when the server sends none, but message always holds either the
         * server's text or the fallback.
         */
        data class TicketCreated(val ticketId: Long?, val message: String) : FeedbackOutcome()
        data class Error(val message: String) : FeedbackOutcome()
    }

    /**
     * Idle means no outcome is waiting to be handled, and consumeFeedbackOutcome returns the
     * stream to it.
     */
    private val _feedbackOutcome = MutableLiveData<FeedbackOutcome>(FeedbackOutcome.Idle)
    val feedbackOutcome: LiveData<FeedbackOutcome> = _feedbackOutcome

    fun refreshConfig() {
        viewModelScope.launch {
            val result = rewardsRepository.getAppConfig()
            // Error and any other Result variant are dropped without notice.
            if (result is Result.Success) _appConfig.value = result.data
        }
    }

    fun claimMyketReview() {
        viewModelScope.launch {
            // On success the message is the server's text or a fixed fallback, followed by a
            // config reload. On error it is the repository's message. Any other Result variant
            // changes nothing.
            when (val result = rewardsRepository.claimMyketReview()) {
                is Result.Success -> { _claimMessage.value = result.data.message ?: "انجام شد"; refreshConfig() }
                is Result.Error   -> _claimMessage.value = result.message
                else -> {}
            }
        }
    }

    fun claimDailyBonus() {
        viewModelScope.launch {
            // Result handling is the same as in claimMyketReview.
            when (val result = rewardsRepository.claimDailyBonus()) {
                is Result.Success -> { _claimMessage.value = result.data.message ?: "انجام شد"; refreshConfig() }
                is Result.Error   -> _claimMessage.value = result.message
                else -> {}
            }
        }
    }

    fun redeemReferral(code: String) {
        viewModelScope.launch {
            // The code is passed to the repository unchanged, and the result is handled like the
            // other claims.
            when (val result = rewardsRepository.redeemReferral(code)) {
                is Result.Success -> { _claimMessage.value = result.data.message ?: "انجام شد"; refreshConfig() }
                is Result.Error   -> _claimMessage.value = result.message
                else -> {}
            }
        }
    }

    /** Clears the current claim message. */
    fun consumeMessage() { _claimMessage.value = null }

    fun submitMyketFeedback(rating: Int, message: String?) {
        viewModelScope.launch {
            when (val result = rewardsRepository.submitMyketFeedback(rating, message)) {
                is Result.Success -> {
                    val data = result.data
                    // "open_myket" yields OpenMyket with the server's package name, and
                    // "ticket_created" yields TicketCreated. Any other action value becomes an
                    // Error outcome with fixed text.
                    _feedbackOutcome.value = when (data.action) {
                        "open_myket" -> FeedbackOutcome.OpenMyket(data.package_name)
                        "ticket_created" -> FeedbackOutcome.TicketCreated(
                            data.ticket_id,
                            data.message ?: "تیکت ثبت شد"
                        )
                        else -> FeedbackOutcome.Error("پاسخ ناشناخته از سرور")
                    }
                }
                is Result.Error -> _feedbackOutcome.value = FeedbackOutcome.Error(result.message)
                else -> {}
            }
        }
    }

    /** Resets [feedbackOutcome] to [FeedbackOutcome.Idle] after the UI has handled it. */
    fun consumeFeedbackOutcome() { _feedbackOutcome.value = FeedbackOutcome.Idle }
}
