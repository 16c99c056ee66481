/*
 * Builds a VersionRepository from the ApiService and an AppVersionManager. create stores both
 * providers. get() resolves the ApiService first, then the AppVersionManager, and passes them to
 * newInstance, which calls the constructor.
 */
package persian.number.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.remote.ApiService;

public final class VersionRepository_Factory implements Factory<VersionRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppVersionManager> versionManagerProvider;

  public VersionRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AppVersionManager> versionManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.versionManagerProvider = versionManagerProvider;
  }

  @Override
  public VersionRepository get() {
    // Nothing is cached, so each call asks both providers again and constructs a new
    // VersionRepository. A failure in the ApiService provider stops the call before the version
    // manager is requested.
    return newInstance(apiServiceProvider.get(), versionManagerProvider.get());
  }

  public static VersionRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AppVersionManager> versionManagerProvider) {
    return new VersionRepository_Factory(apiServiceProvider, versionManagerProvider);
  }

  public static VersionRepository newInstance(ApiService apiService,
      AppVersionManager versionManager) {
    return new VersionRepository(apiService, versionManager);
  }
}
