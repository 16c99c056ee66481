/*
 * Runs a login sequence as soon as the splash ViewModel is created and reports its progress
 * through two LiveData streams. The coroutine in checkAndLogin sets Loading and logs in. It then
 * registers analytics and push tokens on a best-effort basis and fetches the current user profile.
 * It ends with Success plus a one-shot navigation event, or with an Error state if either network
 * call fails. The screen watches uiState for display and event for navigation, and must call
 * consumeEvent after navigating so the event is not replayed.
 */
package persian.number.android.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import persian.number.android.data.model.User
import persian.number.android.data.repository.AuthRepository
import persian.number.android.data.repository.Result
import persian.number.android.data.repository.VersionRepository
import persian.number.android.fcm.AppAnalytics
import persian.number.android.fcm.FcmTokenManager
import persian.number.android.util.Event
import persian.number.android.util.UiState

/**
 * ViewModel for the splash screen.
 * Manages authentication and user data loading during the splash screen.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val versionRepository: VersionRepository,
    private val fcmTokenManager: FcmTokenManager,
    private val analytics: AppAnalytics,
) : ViewModel() {

    data class SplashScreenState(
        val user: User? = null,
        val hasNewVersion: Boolean = false,
        val versionName: String? = null
    )

    /**
     * Starts as Idle, but the init block immediately moves it to Loading, so observers usually see
     * Loading, Success or Error.
     */
    private val _uiState = MutableLiveData<UiState<SplashScreenState>>(UiState.Idle)
    val uiState: LiveData<UiState<SplashScreenState>> = _uiState

    /**
     * Nullable so that consumeEvent can clear it, because LiveData replays its last value to each
     * new observer and an unconsumed event would fire again.
     */
    private val _event = MutableLiveData<Event?>()
    val event: LiveData<Event?> = _event

    init {
        checkAndLogin()
    }

    private fun checkAndLogin() {
        viewModelScope.launch {
            _uiState.value = UiState.Loading


            // Log in
            when (val loginResult = authRepository.login()) {
                is Result.Success -> {
                    val user = loginResult.data
                    // Failures from analytics or token registration are swallowed, so they can
                    // never abort login or block navigation.
                    try {
                        analytics.setUserId(user.id)
                    } catch (_: Throwable) {
                    }

                    try {
                        fcmTokenManager.fetchAndRegisterIfLoggedIn()
                    } catch (_: Throwable) {
                    }

                    // Get latest subscription status
                    val meResult = authRepository.getMe()
                    // Only when this second call succeeds does navigation happen, so a failed
                    // profile fetch shows an error even after a successful login.
                    if (meResult is Result.Success) {
                        val me = meResult.data
                        val sub = me.active_subscription

                        _uiState.value =
                            UiState.Success(
                                SplashScreenState(user = user)
                            )
                        // The flag is true only when the profile has an active subscription; a
                        // null active_subscription gives NavigateToSearch(false).
                        _event.value = Event.NavigateToSearch(sub != null)
                    } else {
                        _uiState.value = UiState.Error("خطا در دریافت اطلاعات کاربر")
                    }
                }
                else -> _uiState.value =
                    UiState.Error("خطا در ورود: ${(loginResult as? Result.Error)?.message ?: "نامعلوم"}")
            }
        }
    }


    fun consumeEvent() {
        _event.value = null
    }
}
