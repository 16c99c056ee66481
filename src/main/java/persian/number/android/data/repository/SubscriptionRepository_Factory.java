/*
 * Produces a SubscriptionRepository backed only by the ApiService. The provider passed to create
 * is resolved inside get(), and the result goes to newInstance, which calls the constructor.
 */
package persian.number.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.remote.ApiService;

public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SubscriptionRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Each invocation yields a distinct repository, and newInstance accepts an ApiService directly
    // when no provider is involved.
    return newInstance(apiServiceProvider.get());
  }

  public static SubscriptionRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SubscriptionRepository_Factory(apiServiceProvider);
  }

  public static SubscriptionRepository newInstance(ApiService apiService) {
    return new SubscriptionRepository(apiService);
  }
}
