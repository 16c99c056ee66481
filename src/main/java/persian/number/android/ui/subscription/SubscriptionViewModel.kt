/*
 * Holds the subscription screen's state and exposes it as LiveData: the plan list, one pending UI
 * event, and the purchase verification status. Plans load as soon as the ViewModel is created.
 * verifyPurchase passes the purchase data to the repository and maps each Result to a UiState. An
 * event stays set until consumeEvent clears it, so observers should call it after acting.
 */
package persian.number.android.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import persian.number.android.data.model.SubscriptionPlan
import persian.number.android.data.repository.Result
import persian.number.android.data.repository.SubscriptionRepository
import persian.number.android.util.Event
import persian.number.android.util.UiState

/**
 * ViewModel for the subscription screen.
 * Manages subscription plans and purchase flow.
 */
@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {
    
    private val _uiState = MutableLiveData<UiState<List<SubscriptionPlan>>>(UiState.Idle)
    val uiState: LiveData<UiState<List<SubscriptionPlan>>> get() = _uiState
    
    /**
     * Holds at most one pending event; setting a new one replaces any event not yet consumed.
     */
    private val _event = MutableLiveData<Event?>()
    val event: LiveData<Event?> get() = _event
    private val _purchaseVerifyState = MutableLiveData<UiState<Unit>>(UiState.Idle)
    val purchaseVerifyState: LiveData<UiState<Unit>> get() = _purchaseVerifyState
    
    /**
     * Loading starts at construction, so the first observer already sees Loading or a finished
     * result.
     */
    init {
        loadPlans()
    }
    
    /**
     * Load available subscription plans.
     */
    private fun loadPlans() {
        viewModelScope.launch {
            // Set before the suspending call; viewModelScope runs on the main thread, so assigning
            // value here is allowed.
            _uiState.value = UiState.Loading
            
            when (val result = subscriptionRepository.getPlans()) {
                is Result.Success -> {
                    _uiState.value = UiState.Success(result.data)
                }
                is Result.Error -> {
                    // A null message falls back to a fixed text, so Error always carries a string.
                    _uiState.value = UiState.Error(result.message ?: "خطای نامعلوم")
                }
                else -> {
                    // Any other Result variant returns the list state to Idle instead of leaving
                    // it at Loading.
                    _uiState.value = UiState.Idle
                }
            }
        }
    }
    
    /**
     * Shows a toast that the purchase is being prepared.
     */
    fun purchasePlan(@Suppress("UNUSED_PARAMETER") planId: Int) {
        _event.value = Event.ShowToast("در حال آماده‌سازی خرید")
    }

    /**
     * Verifies purchase on backend and publishes the result state.
     */
    fun verifyPurchase(
        planId: Int,
        token: String,
        orderId: String? = null,
        verificationPayload: Map<String, String>? = null
    ) {
        viewModelScope.launch {
            // Each call launches its own coroutine, so with overlapping calls the last to finish
            // sets the final state.
            _purchaseVerifyState.value = UiState.Loading
            when (val result = subscriptionRepository.verifyPurchase(planId, token, orderId, verificationPayload)) {
                is Result.Success -> {
                    _purchaseVerifyState.value = UiState.Success(Unit)
                }
                is Result.Error -> {
                    _purchaseVerifyState.value = UiState.Error(result.message ?: "خطای نامعلوم")
                }
                else -> {
                    _purchaseVerifyState.value = UiState.Idle
                }
            }
        }
    }

    fun notifyPurchaseFinished() {
        _event.value = Event.NavigateToSearch()
    }

    fun resetPurchaseVerifyState() {
        // Clears a shown success or error so the screen does not react to it again.
        _purchaseVerifyState.value = UiState.Idle
    }
    
    /**
     * Consume the current event after it has been handled.
     */
    fun consumeEvent() {
        _event.value = null
    }
}
