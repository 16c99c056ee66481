/*
 * What caller ID takes from the app's singleton component: the API and the saved token.
 */
package persian.number.android.callerId

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import persian.number.android.data.remote.ApiService
import persian.number.android.data.repository.DataStoreManager

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CallerIdEntryPoint {
    fun apiService(): ApiService
    fun dataStoreManager(): DataStoreManager
}
