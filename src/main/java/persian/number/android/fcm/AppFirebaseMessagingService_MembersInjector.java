/*
 * Fills the fcmTokenManager field of an existing AppFirebaseMessagingService, for objects that are
 * instantiated by the system rather than constructed by Dagger. injectMembers fetches a manager
 * from the provider and delegates to the static setter.
 */
package persian.number.android.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppFirebaseMessagingService_MembersInjector implements MembersInjector<AppFirebaseMessagingService> {
  private final Provider<FcmTokenManager> fcmTokenManagerProvider;

  public AppFirebaseMessagingService_MembersInjector(
      Provider<FcmTokenManager> fcmTokenManagerProvider) {
    this.fcmTokenManagerProvider = fcmTokenManagerProvider;
  }

  public static MembersInjector<AppFirebaseMessagingService> create(
      Provider<FcmTokenManager> fcmTokenManagerProvider) {
    return new AppFirebaseMessagingService_MembersInjector(fcmTokenManagerProvider);
  }

  @Override
  public void injectMembers(AppFirebaseMessagingService instance) {
    injectFcmTokenManager(instance, fcmTokenManagerProvider.get());
  }

  public static void injectFcmTokenManager(AppFirebaseMessagingService instance,
      FcmTokenManager fcmTokenManager) {
    // Direct field assignment, so fcmTokenManager must be visible within this package and cannot
    // be private or final.
    instance.fcmTokenManager = fcmTokenManager;
  }
}
