/*
 * Builds a SearchRepository from the ApiService alone. get() resolves the stored provider and
 * hands the value to newInstance, which invokes the constructor; create just wraps the provider.
 */
package persian.number.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.remote.ApiService;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SearchRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchRepository get() {
    // No caching happens here, so each get() builds its own SearchRepository around whatever the
    // provider returns.
    return newInstance(apiServiceProvider.get());
  }

  public static SearchRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SearchRepository_Factory(apiServiceProvider);
  }

  public static SearchRepository newInstance(ApiService apiService) {
    return new SearchRepository(apiService);
  }
}
