/*
 * Keeps an auth token both in memory and in a preferences DataStore, and serves it through
 * TokenProvider. Reading token returns the in-memory copy without suspending. Saving and clearing
 * update that copy at once, then write to disk in background coroutines that callers don't wait
 * on.
 */
package persian.number.android.data.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import persian.number.android.data.remote.TokenProvider
import persian.number.android.data.remote.getDataStore

@Singleton
class DataStoreManager @Inject constructor(
    @ApplicationContext val context: Context
) : TokenProvider {

    private val TOKEN_KEY = stringPreferencesKey("auth_token")

    /**
     * In-memory copy of the token, so reading it doesn't have to wait for the DataStore.
     */
    @Volatile private var cachedToken: String? = null

    /**
     * Set by saveToken and clearToken, so a first disk read that ends after them keeps their value.
     */
    private var tokenChanged = false

    /**
     * SupervisorJob keeps one failed write from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Load token az disk vaghti DataStoreManager object andakhte mishe (yek bar).
        scope.launch {
            // Until this first read finishes, token returns null even when a token is stored.
            val stored = context.getDataStore().data
                .map { it[TOKEN_KEY] }
                .first()
            synchronized(this@DataStoreManager) { if (!tokenChanged) cachedToken = stored }
        }
    }

    override fun getToken(): String? = cachedToken

    override fun saveToken(token: String) {
        synchronized(this) { tokenChanged = true; cachedToken = token }
        scope.launch {
            context.getDataStore().edit { preferences ->
                preferences[TOKEN_KEY] = token
            }
        }
    }

    override fun clearToken() {
        synchronized(this) { tokenChanged = true; cachedToken = null }
        scope.launch {
            context.getDataStore().edit { preferences ->
                preferences.remove(TOKEN_KEY)
            }
        }
    }

    /**
     * Reads from disk rather than the cache, suspending until the value is read.
     */
    suspend fun getTokenAsync(): String? {
        return context.getDataStore().data
            .map { it[TOKEN_KEY] }
            .first()
    }
}
