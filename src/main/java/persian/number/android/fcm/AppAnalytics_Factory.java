/*
 * Supplies AppAnalytics objects to Dagger by pulling a Context from the injected provider at
 * request time and passing it to the AppAnalytics constructor.
 */
package persian.number.android.fcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppAnalytics_Factory implements Factory<AppAnalytics> {
  private final Provider<Context> contextProvider;

  public AppAnalytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppAnalytics get() {
    // Each get() builds a new AppAnalytics; the Context is fetched only now, not when the factory
    // is created.
    return newInstance(contextProvider.get());
  }

  public static AppAnalytics_Factory create(Provider<Context> contextProvider) {
    return new AppAnalytics_Factory(contextProvider);
  }

  public static AppAnalytics newInstance(Context context) {
    return new AppAnalytics(context);
  }
}
