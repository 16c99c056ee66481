/*
 * Checks the version repository for the latest app version in a coroutine and exposes the result
 * to the screen as one-shot LiveData; it also passes through the auth repository's initial login
 * message. A found update goes to updateEvent, while the up-to-date notice and errors go to
 * message, and only on manual checks. After handling a value, observers call the matching consume
 * method, which sets it back to null so it is not handled twice.
 */
package persian.number.android.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import persian.number.android.data.model.AppVersion
import persian.number.android.data.repository.AuthRepository
import persian.number.android.data.repository.Result
import persian.number.android.data.repository.VersionRepository

class MainViewModel @Inject constructor(
    private val versionRepository: VersionRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _updateEvent = MutableLiveData<UpdateEvent?>()
    val updateEvent: LiveData<UpdateEvent?> = _updateEvent

    private val _message = MutableLiveData<String?>()
    val message: LiveData<String?> = _message

    /**
     * isManual carries through so the screen can treat a user-requested check differently from a
     * background one.
     */
    data class UpdateEvent(
        val latest: AppVersion,
        val isManual: Boolean
    )

    fun consumeInitialLoginMessage(): String? = authRepository.consumeInitialLoginMessage()

    fun checkForUpdate(isManual: Boolean = false) {
        viewModelScope.launch {
            when (val result = versionRepository.checkLatestVersion()) {
                is Result.Success -> {
                    val response = result.data
                    // An update needs both the flag and a non-null latest; has_update with a null
                    // latest falls through to the up-to-date message on manual checks.
                    if (response.has_update && response.latest != null) {
                        _updateEvent.value = UpdateEvent(response.latest, isManual)
                    } else if (isManual) {
                        _message.value = "شما از آخرین نسخه استفاده می‌کنید"
                    }
                }
                is Result.Error -> {
                    // Errors from automatic checks are dropped silently.
                    if (isManual) {
                        _message.value = result.message
                    }
                }
                else -> {}
            }
        }
    }

    fun consumeUpdateEvent() {
        _updateEvent.value = null
    }

    fun consumeMessage() {
        _message.value = null
    }
}
