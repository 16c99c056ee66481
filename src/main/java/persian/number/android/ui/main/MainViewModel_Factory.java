/*
 * Builds a MainViewModel from a version repository and an auth repository, each obtained through
 * its own provider.
 */
package persian.number.android.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.repository.AuthRepository;
import persian.number.android.data.repository.VersionRepository;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<VersionRepository> versionRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MainViewModel_Factory(Provider<VersionRepository> versionRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.versionRepositoryProvider = versionRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Every call asks both providers again and builds a new view model. The version repository goes
   * first and the auth repository second, matching the constructor.
   */
  @Override
  public MainViewModel get() {
    return newInstance(versionRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<VersionRepository> versionRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MainViewModel_Factory(versionRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Construction step that takes instances already resolved instead of providers; get() goes
   * through it, so both paths build the view model the same way.
   */
  public static MainViewModel newInstance(VersionRepository versionRepository,
      AuthRepository authRepository) {
    return new MainViewModel(versionRepository, authRepository);
  }
}
