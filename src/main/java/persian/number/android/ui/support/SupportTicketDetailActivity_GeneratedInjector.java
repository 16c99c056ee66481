/*
 * Declares the hook through which the injecting component fills SupportTicketDetailActivity's
 * injected fields.
 */
package persian.number.android.ui.support;

public interface SupportTicketDetailActivity_GeneratedInjector {
  void injectSupportTicketDetailActivity(SupportTicketDetailActivity activity);
}
