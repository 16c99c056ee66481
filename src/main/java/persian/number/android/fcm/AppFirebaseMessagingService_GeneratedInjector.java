/*
 * Declares the hook Dagger uses to inject AppFirebaseMessagingService instances.
 */
package persian.number.android.fcm;

public interface AppFirebaseMessagingService_GeneratedInjector {
  void injectAppFirebaseMessagingService(AppFirebaseMessagingService appFirebaseMessagingService);
}
