/*
 * The app's one preferences DataStore (token, pending FCM token), reached from any Context.
 */
package persian.number.android.data.remote

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_prefs")

@JvmName("appDataStore")
fun Context.getDataStore(): DataStore<Preferences> = dataStore
