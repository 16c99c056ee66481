/*
 * Supplies an ApiService for injection by resolving a token provider, an app-version provider and
 * an Android Context, then handing all three to NetworkModule.INSTANCE.provideApiService. create
 * only stores the three providers, and nothing is resolved until get() runs. The static
 * provideApiService can also be called directly with values that are already resolved.
 */
package persian.number.android.data.remote;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<AppVersionProvider> appVersionProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<TokenProvider> tokenProvider,
      Provider<AppVersionProvider> appVersionProvider, Provider<Context> contextProvider) {
    this.tokenProvider = tokenProvider;
    this.appVersionProvider = appVersionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiService get() {
    // Every call resolves all three providers again and delegates anew, so any reuse of one
    // ApiService must come from caching outside this class or inside NetworkModule.
    return provideApiService(tokenProvider.get(), appVersionProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(Provider<TokenProvider> tokenProvider,
      Provider<AppVersionProvider> appVersionProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideApiServiceFactory(tokenProvider, appVersionProvider, contextProvider);
  }

  public static ApiService provideApiService(TokenProvider tokenProvider,
      AppVersionProvider appVersionProvider, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never hands back a null ApiService.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(tokenProvider, appVersionProvider, context));
  }
}
