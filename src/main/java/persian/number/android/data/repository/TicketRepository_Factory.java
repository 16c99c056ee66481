/*
 * Yields a TicketRepository whose single dependency is the ApiService. create stores the provider,
 * and get() resolves it and gives the value to newInstance, which calls the constructor.
 */
package persian.number.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.remote.ApiService;

public final class TicketRepository_Factory implements Factory<TicketRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public TicketRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TicketRepository get() {
    // No instance is retained, so repeated calls each return a newly built TicketRepository.
    return newInstance(apiServiceProvider.get());
  }

  public static TicketRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new TicketRepository_Factory(apiServiceProvider);
  }

  public static TicketRepository newInstance(ApiService apiService) {
    return new TicketRepository(apiService);
  }
}
