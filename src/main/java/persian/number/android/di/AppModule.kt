/*
 * Binds the app's interfaces to the singletons that implement them.
 */
package persian.number.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import persian.number.android.data.remote.AppVersionProvider
import persian.number.android.data.remote.TokenProvider
import persian.number.android.data.repository.AppVersionManager
import persian.number.android.data.repository.DataStoreManager

/**
 * The module declares bindings only and creates nothing. Dagger builds each bound class through
 * that class's own injectable constructor and scope.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {
    /**
     * Any request for TokenProvider receives the DataStoreManager instance. This requires
     * DataStoreManager to implement TokenProvider.
     */
    @Binds
    abstract fun bindTokenProvider(dataStoreManager: DataStoreManager): TokenProvider

    /**
     * Any request for AppVersionProvider is served by AppVersionManager in the same way.
     */
    @Binds
    abstract fun bindAppVersionProvider(appVersionManager: AppVersionManager): AppVersionProvider
}
