/*
 * Builds SplashViewModel objects for Dagger by taking one value from each of four providers and
 * passing them to the view model constructor. The providers are stored at construction, and every
 * get call asks each of them again. Whether the repositories, token manager and analytics object
 * are shared between view models therefore depends on how their providers are scoped, not on this
 * factory.
 */
package persian.number.android.ui.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.repository.AuthRepository;
import persian.number.android.data.repository.VersionRepository;
import persian.number.android.fcm.AppAnalytics;
import persian.number.android.fcm.FcmTokenManager;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * These final fields are read only inside get, in the constructor's order: auth, version, token
   * manager, analytics.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<VersionRepository> versionRepositoryProvider;

  private final Provider<FcmTokenManager> fcmTokenManagerProvider;

  private final Provider<AppAnalytics> analyticsProvider;

  public SplashViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<VersionRepository> versionRepositoryProvider,
      Provider<FcmTokenManager> fcmTokenManagerProvider, Provider<AppAnalytics> analyticsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.versionRepositoryProvider = versionRepositoryProvider;
    this.fcmTokenManagerProvider = fcmTokenManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(authRepositoryProvider.get(), versionRepositoryProvider.get(), fcmTokenManagerProvider.get(), analyticsProvider.get());
  }

  /**
   * Static wrapper around the constructor, with the providers in the same order.
   */
  public static SplashViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<VersionRepository> versionRepositoryProvider,
      Provider<FcmTokenManager> fcmTokenManagerProvider,
      Provider<AppAnalytics> analyticsProvider) {
    return new SplashViewModel_Factory(authRepositoryProvider, versionRepositoryProvider, fcmTokenManagerProvider, analyticsProvider);
  }

  /**
   * Takes ready dependencies instead of providers, so code that already holds all four goes
   * through the same construction as get.
   */
  public static SplashViewModel newInstance(AuthRepository authRepository,
      VersionRepository versionRepository, FcmTokenManager fcmTokenManager,
      AppAnalytics analytics) {
    return new SplashViewModel(authRepository, versionRepository, fcmTokenManager, analytics);
  }
}
