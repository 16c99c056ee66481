/*
 * Declares the hook through which the injecting component fills SubscriptionActivity's injected
 * fields.
 */
package persian.number.android.ui.subscription;

public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity activity);
}
