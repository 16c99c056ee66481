/*
 * Builds an AuthRepository from four injected dependencies: the ApiService, a DataStoreManager, an
 * AppVersionManager and a Context. create only stores the providers, so no dependency is resolved
 * until get() runs. get() then resolves each provider and passes the values to newInstance, which
 * calls the constructor.
 */
package persian.number.android.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.remote.ApiService;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataStoreManager> dataStoreProvider;

  private final Provider<AppVersionManager> versionManagerProvider;

  private final Provider<Context> contextProvider;

  public AuthRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DataStoreManager> dataStoreProvider,
      Provider<AppVersionManager> versionManagerProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepository get() {
    // Providers are asked in constructor-argument order, so if an earlier one throws, the later
    // ones are never resolved. Each call yields a new repository.
    return newInstance(apiServiceProvider.get(), dataStoreProvider.get(), versionManagerProvider.get(), contextProvider.get());
  }

  public static AuthRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<DataStoreManager> dataStoreProvider,
      Provider<AppVersionManager> versionManagerProvider, Provider<Context> contextProvider) {
    return new AuthRepository_Factory(apiServiceProvider, dataStoreProvider, versionManagerProvider, contextProvider);
  }

  public static AuthRepository newInstance(ApiService apiService, DataStoreManager dataStore,
      AppVersionManager versionManager, Context context) {
    return new AuthRepository(apiService, dataStore, versionManager, context);
  }
}
