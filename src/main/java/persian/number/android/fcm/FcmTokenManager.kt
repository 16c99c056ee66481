/*
 * Keeps the server's record of this device's Firebase messaging token in step with the current
 * token, but only while a non-blank auth token exists. Both public entry points lead to
 * registerIfChanged. It compares the token with the last one stored in DataStore and skips the API
 * call on a match. On success it records the token as registered; on failure it stores it as
 * pending. Without a login, onNewToken only stores the token as pending.
 */
package persian.number.android.fcm

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.suspendCancellableCoroutine
import persian.number.android.data.remote.ApiService
import persian.number.android.data.remote.RegisterFcmTokenRequest
import persian.number.android.data.remote.TokenProvider
import persian.number.android.data.remote.dataStore

@Singleton
class FcmTokenManager @Inject constructor(
    private val apiService: ApiService,
    private val tokenProvider: TokenProvider,
    @ApplicationContext private val context: Context,
) {

    private val pendingFcmTokenKey = stringPreferencesKey("pending_fcm_token")
    private val lastRegisteredFcmTokenKey =
        stringPreferencesKey("last_registered_fcm_token")

    suspend fun fetchAndRegisterIfLoggedIn() {
        // With no login the method returns before asking Firebase for a token.
        val token = tokenProvider.getToken()?.takeIf { it.isNotBlank() } ?: return
        val firebaseToken = getFirebaseToken() ?: return
        registerIfChanged(firebaseToken)
    }

    suspend fun onNewToken(token: String) {
        val authToken = tokenProvider.getToken()?.takeIf { it.isNotBlank() }
        if (authToken != null) {
            registerIfChanged(token)
        } else {
            // Without a login the token is only stored under pendingFcmTokenKey, and no request is
            // sent.
            context.dataStore.edit { it[pendingFcmTokenKey] = token }
        }
    }

    private suspend fun registerIfChanged(token: String) {
        val store = context.dataStore
        // The last registered token is read inside an edit block; any failure counts as "none".
        val lastRegistered = try {
            var stored: String? = null
            store.edit { preferences ->
                stored = preferences[lastRegisteredFcmTokenKey]
            }
            stored
        } catch (t: Throwable) {
            null
        }

        // Receiving the same token twice makes no second request. A null lastRegistered never
        // equals the non-null token, so a failed read always leads to registration.
        if (lastRegistered == token) return

        try {
            apiService.registerFcmToken(
                RegisterFcmTokenRequest(
                    token,
                    "web",
                    "persian.number.android.webview",
                    "webview",
                ),
            )
            // The token is recorded as registered only after the API call returns without
            // throwing, and the pending entry is cleared at the same time.
            store.edit {
                it[lastRegisteredFcmTokenKey] = token
                it.remove(pendingFcmTokenKey)
            }
        } catch (e: Exception) {
            Log.w(TAG, "registerFcmToken failed", e)
            // lastRegisteredFcmTokenKey stays unchanged here, so a later call with this token
            // tries again.
            store.edit { it[pendingFcmTokenKey] = token }
        }
    }

    private suspend fun getFirebaseToken(): String? = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (e: Exception) {
        Log.w(TAG, "Firebase token fetch failed", e)
        // A null result makes fetchAndRegisterIfLoggedIn stop without registering.
        null
    }

    // Suspends until the Play Services task completes, resuming with its result or failure.
    private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
        addOnCompleteListener { task ->
            if (task.isSuccessful) {
                cont.resumeWith(Result.success(task.result))
            } else {
                // A failed task may carry no exception, so a generic one is made to fail the
                // coroutine.
                val error: Throwable = task.exception ?: RuntimeException("firebase task failed")
                cont.resumeWith(Result.failure(error))
            }
        }
    }

    companion object {
        private const val TAG = "FcmTokenManager"
    }
}
