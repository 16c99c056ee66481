/*
 * Loads the signed-in user's profile and subscription from AuthRepository and exposes it to the
 * screen as LiveData of UiState, with a separate LiveData for one-off events such as logout,
 * toasts and errors. Creating the ViewModel starts loadProfile, which sets Loading and then
 * Success or Error; refresh runs the same load again, and saveProfile replaces the state with the
 * server's response. An event stays set until consumeEvent clears it to null, so the observer must
 * call consumeEvent after handling one. Recent searches and purchases are not kept in the state;
 * they go straight to a callback the caller passes in.
 */
package persian.number.android.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import persian.number.android.data.model.User
import persian.number.android.data.model.UserSubscription
import persian.number.android.data.remote.PurchaseHistoryItem
import persian.number.android.data.remote.RecentSearchItem
import persian.number.android.data.repository.AuthRepository
import persian.number.android.data.repository.Result
import persian.number.android.util.Event
import persian.number.android.util.UiState

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * The snapshot the screen renders. remainingDays and remainingSearches are copied from the
     * active subscription and stay null when there is none.
     */
    data class ProfileScreenState(
        val user: User? = null,
        val subscription: UserSubscription? = null,
        val remainingDays: Int? = null,
        val remainingSearches: Int? = null
    )

    private val _uiState = MutableLiveData<UiState<ProfileScreenState>>(UiState.Idle)
    val uiState: LiveData<UiState<ProfileScreenState>> = _uiState

    /**
     * Nullable so that consumeEvent can clear it. A LiveData gives its current value to each new
     * observer, so without clearing, the last event would be delivered again.
     */
    private val _event = MutableLiveData<Event?>()
    val event: LiveData<Event?> = _event

    init {
        loadProfile()
    }

    private fun loadProfile() {
        viewModelScope.launch {
            // Set before every load, including refreshes, so the UI shows progress each time.
            _uiState.value = UiState.Loading
            when (val result = authRepository.getMe()) {
                is Result.Success -> {
                    val data = result.data
                    _uiState.value = UiState.Success(
                        ProfileScreenState(
                            user = data.user,
                            subscription = data.active_subscription,
                            remainingDays = data.active_subscription?.remainingDays,
                            remainingSearches = data.active_subscription?.remainingSearches
                        )
                    )
                }
                is Result.Error -> {
                    // Uses the repository's message and falls back to a fixed text when that
                    // message is null.
                    _uiState.value = UiState.Error(result.message ?: "خطای نامعلوم")
                }
                else -> _uiState.value = UiState.Idle
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // Every result other than Success, Error included, becomes the same fixed error event,
            // and the repository's message is dropped.
            when (authRepository.logout()) {
                is Result.Success -> _event.value = Event.Logout
                else -> _event.value = Event.ShowError("خطا در خروج")
            }
        }
    }

    fun refresh() {
        loadProfile()
    }

    fun saveProfile(firstName: String, lastName: String) {
        viewModelScope.launch {
            // Skips the Loading step, so the current content stays on screen while saving. On
            // Error the existing uiState is left as it was and only an error event is sent.
            when (val result = authRepository.updateProfile(firstName, lastName)) {
                is Result.Success -> {
                    val data = result.data
                    _uiState.value = UiState.Success(
                        ProfileScreenState(
                            user = data.user,
                            subscription = data.active_subscription,
                            remainingDays = data.active_subscription?.remainingDays,
                            remainingSearches = data.active_subscription?.remainingSearches
                        )
                    )
                    _event.value = Event.ShowToast("پروفایل با موفقیت بروزرسانی شد")
                }
                is Result.Error -> _event.value = Event.ShowError(result.message ?: "خطا در بروزرسانی پروفایل")
                else -> {}
            }
        }
    }

    fun consumeEvent() {
        _event.value = null
    }

    /**
     * The callback runs once after the request finishes. It does not run if viewModelScope is
     * cancelled first. An outcome that is neither Success nor Error gives an empty list with a
     * null error.
     */
    fun loadRecentSearches(
        callback: (items: List<RecentSearchItem>, error: String?) -> Unit
    ) {
        viewModelScope.launch {
            when (val result = authRepository.getMyRecentSearches(40)) {
                is Result.Success -> callback(result.data.data, null)
                is Result.Error -> callback(emptyList(), result.message ?: "خطا در دریافت جستجوهای اخیر")
                else -> callback(emptyList(), null)
            }
        }
    }

    fun loadPurchases(
        callback: (items: List<PurchaseHistoryItem>, error: String?) -> Unit
    ) {
        viewModelScope.launch {
            when (val result = authRepository.getMyPurchases(60)) {
                is Result.Success -> callback(result.data.data, null)
                is Result.Error -> callback(emptyList(), result.message ?: "خطا در دریافت سوابق خرید")
                else -> callback(emptyList(), null)
            }
        }
    }
}
