/*
 * Builds an AppVersionManager from an injected Context: get() resolves the Context provider and
 * passes the value to newInstance, which calls the constructor directly.
 */
package persian.number.android.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionManager_Factory implements Factory<AppVersionManager> {
  private final Provider<Context> contextProvider;

  public AppVersionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionManager get() {
    // Nothing is cached here, so each call constructs a separate AppVersionManager.
    return newInstance(contextProvider.get());
  }

  public static AppVersionManager_Factory create(Provider<Context> contextProvider) {
    return new AppVersionManager_Factory(contextProvider);
  }

  public static AppVersionManager newInstance(Context context) {
    return new AppVersionManager(context);
  }
}
