/*
 * Creates SupportTicketDetailViewModel from a TicketRepository drawn from a provider. create wraps
 * a provider in a factory, and newInstance builds the view model from a repository the caller
 * already has.
 */
package persian.number.android.ui.support;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.repository.TicketRepository;

public final class SupportTicketDetailViewModel_Factory implements Factory<SupportTicketDetailViewModel> {
  private final Provider<TicketRepository> ticketRepositoryProvider;

  public SupportTicketDetailViewModel_Factory(
      Provider<TicketRepository> ticketRepositoryProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public SupportTicketDetailViewModel get() {
    // Builds a new view model on each call. The repository is shared between them only if its
    // provider returns the same object.
    return newInstance(ticketRepositoryProvider.get());
  }

  public static SupportTicketDetailViewModel_Factory create(
      Provider<TicketRepository> ticketRepositoryProvider) {
    return new SupportTicketDetailViewModel_Factory(ticketRepositoryProvider);
  }

  public static SupportTicketDetailViewModel newInstance(TicketRepository ticketRepository) {
    return new SupportTicketDetailViewModel(ticketRepository);
  }
}
