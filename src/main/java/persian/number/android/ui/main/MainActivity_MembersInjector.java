/*
 * Fills three fields of an existing MainActivity. The constructor stores one provider per
 * dependency, and injectMembers pulls a value from each provider and passes it to a static setter
 * that writes the field directly.
 */
package persian.number.android.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import persian.number.android.data.remote.ApiService;
import persian.number.android.data.repository.AppVersionManager;
import persian.number.android.data.repository.SubscriptionRepository;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppVersionManager> versionManagerProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public MainActivity_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<AppVersionManager> versionManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<ApiService> apiServiceProvider,
      Provider<AppVersionManager> versionManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new MainActivity_MembersInjector(apiServiceProvider, versionManagerProvider, subscriptionRepositoryProvider);
  }

  /**
   * Resolves and assigns in a fixed order: API service, then version manager, then subscription
   * repository. Each provider is asked once per call, so whether instances are shared across
   * activities depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectVersionManager(instance, versionManagerProvider.get());
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
  }

  /**
   * The static setters assign without a provider, which only compiles because MainActivity's
   * fields are visible inside this package.
   */
  public static void injectApiService(MainActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectVersionManager(MainActivity instance, AppVersionManager versionManager) {
    instance.versionManager = versionManager;
  }

  public static void injectSubscriptionRepository(MainActivity instance,
      SubscriptionRepository subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }
}
