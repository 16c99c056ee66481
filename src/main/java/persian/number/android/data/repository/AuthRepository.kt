/*
 * Wraps the account endpoints of ApiService so each call returns Result.Success with the server
 * response, or Result.Error holding any thrown exception instead of propagating it. Login and
 * token refresh save the returned token through DataStoreManager, and logout clears it. Login also
 * keeps a one-time message for new users, which callers read once through
 * consumeInitialLoginMessage. getTokenFlow reads the token straight from the context's preferences
 * DataStore.
 */
package persian.number.android.data.repository

import android.content.Context

import androidx.datastore.preferences.core.stringPreferencesKey

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import persian.number.android.data.model.MeResponse
import persian.number.android.data.model.User
import persian.number.android.data.remote.ApiService
import persian.number.android.data.remote.LoginRequest
import persian.number.android.data.remote.PurchaseHistoryResponse
import persian.number.android.data.remote.RecentSearchesResponse
import persian.number.android.data.remote.UpdateProfileRequest
import persian.number.android.data.remote.dataStore

@Singleton
class AuthRepository @Inject constructor(
    private val apiService: ApiService,
    private val dataStore: DataStoreManager,
    private val versionManager: AppVersionManager,
    @ApplicationContext private val context: Context,
) {

    /**
     * Volatile so a value written by login in one coroutine is seen by readers on other threads;
     * the private setter leaves login and consumeInitialLoginMessage as the only writers.
     */
    @Volatile
    var lastLoginInitialMessage: String? = null
        private set

    suspend fun login(): Result<User> {
        return try {
            val request = LoginRequest(
                androidId = versionManager.getAndroidId(),
                deviceModel = versionManager.getDeviceModel(),
                deviceBrand = versionManager.getDeviceBrand(),
                appVersion = versionManager.getVersionName(),
                platform = "web",
            )
            val response = apiService.login(request)
            // The token is saved before the message is set, so if saving throws, an Error is
            // returned and the previous message stays untouched.
            dataStore.saveToken(response.token)
            // A returning user's login resets this to null, so an unread message from an earlier
            // new-user login is dropped.
            lastLoginInitialMessage = if (response.is_new_user) response.initial_credit_message else null
            Result.Success(response.user)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** Returns the message saved at login for a new user, and clears it. */
    fun consumeInitialLoginMessage(): String? {
        val msg = lastLoginInitialMessage
        // Clearing makes the message one-shot: a second call returns null until the next new-user
        // login.
        lastLoginInitialMessage = null
        return msg
    }

    suspend fun getMe(): Result<MeResponse> {
        return try {
            val meResponse = apiService.getMe()
            Result.Success(meResponse)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
    
    suspend fun refreshToken(): Result<String> {
        return try {
            val response = apiService.refreshToken()
            dataStore.saveToken(response.token)
            Result.Success(response.token)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Names are trimmed and blank results become null, so "  Ali " is sent as "Ali" and "   " as
     * null.
     */
    suspend fun updateProfile(firstName: String?, lastName: String?): Result<MeResponse> {
        return try {
            val profile = apiService.updateProfile(
                UpdateProfileRequest(
                    firstName = firstName?.trim()?.takeIf { it.isNotEmpty() },
                    lastName = lastName?.trim()?.takeIf { it.isNotEmpty() },
                )
            )
            Result.Success(profile)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun logout(): Result<Unit> {
        return try {
            apiService.logout()
            // The stored token is cleared only after the server call returns; if logout throws,
            // the token is kept and an Error is returned.
            dataStore.clearToken()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun getMyRecentSearches(limit: Int = 30): Result<RecentSearchesResponse> {
        return try {
            Result.Success(apiService.getMyRecentSearches(limit))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun getMyPurchases(limit: Int = 50): Result<PurchaseHistoryResponse> {
        return try {
            Result.Success(apiService.getMyPurchases(limit))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    fun getTokenFlow(): Flow<String?> {
        // Emits the string stored under "auth_token" each time the preferences data emits, or null
        // when that key is absent.
        return context.dataStore.data.map { preferences ->
            preferences[stringPreferencesKey("auth_token")]
        }
    }
}
