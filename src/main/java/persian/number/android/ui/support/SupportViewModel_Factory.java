/*
 * Creates SupportViewModel from a TicketRepository drawn from a provider on each get. create wraps
 * a provider in a factory, and newInstance accepts a repository directly.
 */
package persian.number.android.ui.support;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.repository.TicketRepository;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<TicketRepository> ticketRepositoryProvider;

  public SupportViewModel_Factory(Provider<TicketRepository> ticketRepositoryProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public SupportViewModel get() {
    // Each call yields a fresh view model, while sharing of the repository depends on its
    // provider's scope.
    return newInstance(ticketRepositoryProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider<TicketRepository> ticketRepositoryProvider) {
    return new SupportViewModel_Factory(ticketRepositoryProvider);
  }

  public static SupportViewModel newInstance(TicketRepository ticketRepository) {
    return new SupportViewModel(ticketRepository);
  }
}
