/*
 * Builds a RewardsViewModel from a single RewardsRepository obtained through a provider.
 */
package persian.number.android.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.repository.RewardsRepository;

public final class RewardsViewModel_Factory implements Factory<RewardsViewModel> {
  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  public RewardsViewModel_Factory(Provider<RewardsRepository> rewardsRepositoryProvider) {
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
  }

  /**
   * Fetches the repository from its provider on every call, so each new view model receives
   * whatever instance that provider's scope returns.
   */
  @Override
  public RewardsViewModel get() {
    return newInstance(rewardsRepositoryProvider.get());
  }

  public static RewardsViewModel_Factory create(
      Provider<RewardsRepository> rewardsRepositoryProvider) {
    return new RewardsViewModel_Factory(rewardsRepositoryProvider);
  }

  /**
   * Accepts an already resolved repository, so get() and direct callers share one construction
   * step.
   */
  public static RewardsViewModel newInstance(RewardsRepository rewardsRepository) {
    return new RewardsViewModel(rewardsRepository);
  }
}
