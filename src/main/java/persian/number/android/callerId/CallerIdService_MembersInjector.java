/*
 * Fills the two injectable fields of a CallerIdService. injectMembers pulls an ApiService and a
 * DataStoreManager from the stored providers and writes each one straight into the instance.
 */
package persian.number.android.callerId;

import dagger.MembersInjector;

import javax.inject.Provider;

import persian.number.android.data.remote.ApiService;
import persian.number.android.data.repository.DataStoreManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallerIdService_MembersInjector implements MembersInjector<CallerIdService> {
  // Queried on every injectMembers call; whether this yields a shared ApiService or a new one
  // depends on the provider's scope.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public CallerIdService_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<CallerIdService> create(
      Provider<ApiService> apiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new CallerIdService_MembersInjector(apiServiceProvider, dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(CallerIdService instance) {
    // ApiService is set first, so if the second provider throws, apiService stays assigned while
    // dataStoreManager is left unchanged.
    injectApiService(instance, apiServiceProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  // Assigns the field directly, so CallerIdService must keep apiService non-private; it can also
  // be called on its own to set one field without a provider.
  public static void injectApiService(CallerIdService instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectDataStoreManager(CallerIdService instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
