/*
 * Builds a RecentCallsRepository from a Context and the ApiService. create stores the two
 * providers. get() resolves both and hands them to newInstance, which calls the constructor, so
 * every get() produces a new repository.
 */
package persian.number.android.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.remote.ApiService;

public final class RecentCallsRepository_Factory implements Factory<RecentCallsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  public RecentCallsRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RecentCallsRepository get() {
    // The Context is resolved and passed before the ApiService, matching this constructor's
    // parameter order. Swapping them would not compile, because the types differ.
    return newInstance(contextProvider.get(), apiServiceProvider.get());
  }

  public static RecentCallsRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider) {
    return new RecentCallsRepository_Factory(contextProvider, apiServiceProvider);
  }

  public static RecentCallsRepository newInstance(Context context, ApiService apiService) {
    return new RecentCallsRepository(context, apiService);
  }
}
