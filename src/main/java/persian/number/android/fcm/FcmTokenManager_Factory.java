/*
 * Creates FcmTokenManager instances for Dagger from three providers: the API service, the token
 * provider and a Context. create wires the providers into a factory. get fetches one value from
 * each, in that order, and passes them to newInstance, which calls the constructor in the same
 * argument order.
 */
package persian.number.android.fcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.remote.ApiService;
import persian.number.android.data.remote.TokenProvider;

public final class FcmTokenManager_Factory implements Factory<FcmTokenManager> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<Context> contextProvider;

  public FcmTokenManager_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TokenProvider> tokenProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FcmTokenManager get() {
    // A new FcmTokenManager per call; whether instances are shared depends on how this factory is
    // scoped where it is used, not on this code.
    return newInstance(apiServiceProvider.get(), tokenProvider.get(), contextProvider.get());
  }

  public static FcmTokenManager_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TokenProvider> tokenProvider, Provider<Context> contextProvider) {
    return new FcmTokenManager_Factory(apiServiceProvider, tokenProvider, contextProvider);
  }

  public static FcmTokenManager newInstance(ApiService apiService, TokenProvider tokenProvider,
      Context context) {
    return new FcmTokenManager(apiService, tokenProvider, context);
  }
}
