/*
 * Declares the method that ServiceC in App_HiltComponents implements to inject a CallerIdService.
 */
package persian.number.android.callerId;

public interface CallerIdService_GeneratedInjector {
  void injectCallerIdService(CallerIdService callerIdService);
}
