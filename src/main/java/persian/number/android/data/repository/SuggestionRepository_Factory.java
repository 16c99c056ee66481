/*
 * Creates a SuggestionRepository that depends on the ApiService alone. create keeps the provider,
 * and get() resolves it and forwards the value to newInstance, which calls the constructor.
 */
package persian.number.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.remote.ApiService;

public final class SuggestionRepository_Factory implements Factory<SuggestionRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SuggestionRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SuggestionRepository get() {
    // The provider is asked again on every call, and a new SuggestionRepository results each time.
    return newInstance(apiServiceProvider.get());
  }

  public static SuggestionRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SuggestionRepository_Factory(apiServiceProvider);
  }

  public static SuggestionRepository newInstance(ApiService apiService) {
    return new SuggestionRepository(apiService);
  }
}
