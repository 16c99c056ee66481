/*
 * Builds a RewardsRepository whose only dependency is the ApiService. create stores the provider,
 * and get() resolves it and passes it to newInstance, which calls the constructor.
 */
package persian.number.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.remote.ApiService;

public final class RewardsRepository_Factory implements Factory<RewardsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public RewardsRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RewardsRepository get() {
    // A fresh repository is constructed per call; sharing one instance is up to whoever caches
    // this factory.
    return newInstance(apiServiceProvider.get());
  }

  public static RewardsRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RewardsRepository_Factory(apiServiceProvider);
  }

  public static RewardsRepository newInstance(ApiService apiService) {
    return new RewardsRepository(apiService);
  }
}
