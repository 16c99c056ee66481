/*
 * Constructs a SystemRepository from the ApiService only. create holds the provider, and get()
 * resolves it and passes it on to newInstance, which runs the constructor.
 */
package persian.number.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.remote.ApiService;

public final class SystemRepository_Factory implements Factory<SystemRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SystemRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SystemRepository get() {
    // Every call builds a separate SystemRepository; any single shared instance must be kept by
    // the caller.
    return newInstance(apiServiceProvider.get());
  }

  public static SystemRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SystemRepository_Factory(apiServiceProvider);
  }

  public static SystemRepository newInstance(ApiService apiService) {
    return new SystemRepository(apiService);
  }
}
