/*
 * Declares the hook through which the injecting component fills SupportActivity's injected fields.
 */
package persian.number.android.ui.support;

public interface SupportActivity_GeneratedInjector {
  void injectSupportActivity(SupportActivity activity);
}
